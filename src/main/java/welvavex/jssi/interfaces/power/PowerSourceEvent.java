package welvavex.jssi.interfaces.power;

/**
* Class <see cref="PowerSourceEvent"/>
*/
public class PowerSourceEvent 
{

	/**
	* Gets the affected/new <see cref="IPowerSource"/>
	*/
	public IPowerSource getPowerSource() 
	{
		return powerSource;
	}


	private IPowerSource powerSource;

	/**
	* Constructor
	*/
	public  PowerSourceEvent(IPowerSource powerSource) 
	{
		this.powerSource = powerSource;
	}

}
