package welvavex.jssi.interfaces.gnss.electronicbubble;

import java.util.EventObject;

/**
 * Event holding updated tilt values.
 */
public class TiltValuesUpdateEvent extends EventObject
{
	private static final long serialVersionUID = 1L;

	private TiltValues tiltValues;

	public TiltValuesUpdateEvent(Object source, TiltValues tiltValues)
	{
		// EventObject throws IllegalArgumentException for a null source; tiltValues is not
		// null-checked.
		super(source);
		this.tiltValues = tiltValues;
	}

	public TiltValues getTiltValues()
	{
		return tiltValues;
	}
}
