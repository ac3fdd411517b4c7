/*
 * Carries to position listeners either one container of observations or the exception raised by
 * the stream. Each constructor fills exactly one of the two fields, and reading the container
 * rethrows a stored exception instead of returning null.
 */
package welvavex.jssi.interfaces.gnss.positioning;

import java.util.EventObject;

import welvavex.jssi.interfaces.SsiException;

public class PositioningObservationEvent extends EventObject
{	
	private static final long serialVersionUID = 1L;
	private GNSSObservationContainer gnssObservationContainer = null;
	private SsiException 			 exception			  = null;
	
	
	public PositioningObservationEvent(Object source, SsiException exception)
	{
		super(source);
		this.exception = exception;
	}
	
	public PositioningObservationEvent(Object source, GNSSObservationContainer gnssObservationContainer)
	{
		super(source);
		this.gnssObservationContainer = gnssObservationContainer;
	}
	
	public GNSSObservationContainer getObservationContainer()
	{
		if (exception != null)
		{
			// Thrown without a throws clause, so the stream failure surfaces wherever the listener
			// reads the data.
			throw exception;
		}
		else
		{
			return gnssObservationContainer;
		}
	}
	
}
