/*
 * Carries the result of one satellite update: either a container of satellites or the exception
 * that replaced it. The getter hands back the container or rethrows the stored failure, so
 * listeners handle errors through that single call.
 */
package welvavex.jssi.interfaces.gnss.satellites;

import java.util.EventObject;

import welvavex.jssi.interfaces.SsiException;

/**
 * Provides information about satellite state after a satellite update notification
 */
public class SatelliteUpdateEvent extends EventObject
{

	private static final long serialVersionUID = 1L;

	private SatelliteContainer satelliteUpdateContainer = null;
	private SsiException exception = null;

	public SatelliteUpdateEvent(Object source, SsiException e)
	{
		super(source);
		exception = e;
	}

	public SatelliteUpdateEvent(Object source, SatelliteContainer satelliteUpdateContainer)
	{
		super(source);
		this.satelliteUpdateContainer = satelliteUpdateContainer;
	}

	/**
	 * Gets the event parameters
	 */
	public SatelliteContainer getSatelliteUpdateContainer()
	{
		// Each constructor sets only one of the two fields, so an event built with an exception
		// always throws here and never returns a container.
		if (null != exception)
		{
			throw exception;
		}
		return satelliteUpdateContainer;
	}
}
