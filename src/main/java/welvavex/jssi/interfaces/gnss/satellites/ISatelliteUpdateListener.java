package welvavex.jssi.interfaces.gnss.satellites;

/**
 * Provides a method of notification of satellite updates
 */
public interface ISatelliteUpdateListener
{
	/**
	 * Called when new information is available on satellites
	 *
	 * @param e
	 *            Update event
	 */
	void onSatelliteUpdate(SatelliteUpdateEvent e);
}
