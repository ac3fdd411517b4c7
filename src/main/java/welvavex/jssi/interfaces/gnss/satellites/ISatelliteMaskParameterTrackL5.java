package welvavex.jssi.interfaces.gnss.satellites;

/**
 * Represents access to an L5 tracking parameter of the satellite mask
 */

public interface ISatelliteMaskParameterTrackL5 extends ISatelliteMaskParameter
{
	/**
	 * Gets the L5 Tracking parameter
	 */
	boolean getTrackL5();

	/**
	 * Sets the L5 Tracking parameter
	 */
	void setTrackL5(boolean value);
}
