package welvavex.jssi.interfaces.gnss.satellites;

/**
 * Represents access to the L2C tracking parameter of the satellite mask
 */

public interface ISatelliteMaskParameterTrackL2C extends ISatelliteMaskParameter
{
	/**
	 * Gets the L2C Tracking parameter
	 */
	boolean getTrackL2C();

	/**
	 * Sets the L2C Tracking parameter
	 */
	void setTrackL2C(boolean value);
}
