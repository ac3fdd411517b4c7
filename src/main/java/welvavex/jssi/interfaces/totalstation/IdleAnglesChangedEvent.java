package welvavex.jssi.interfaces.totalstation;

import java.util.EventObject;

import welvavex.jssi.interfaces.SphericalAngles;

/**
* Carries information about changed idle angles.
*/
public class IdleAnglesChangedEvent extends EventObject 
{
	private static final long serialVersionUID = 1L;
	/** The idle angles that triggered this event. */
	private SphericalAngles angles = null;


	/**
	* Initializes a new instance of the event object class.
	* @param sender The sender of the IdleAnglesChangedEvent.
	* @param angles The idle angles that triggered the event.
	*/
	public  IdleAnglesChangedEvent(Object sender, SphericalAngles angles) 
	{
		super(sender);
		this.angles = angles;
	}


	/**
	* Gets the spherical angles that triggered this event.
	*/
	public SphericalAngles getAngles() 
	{
		return angles;
	}


}
