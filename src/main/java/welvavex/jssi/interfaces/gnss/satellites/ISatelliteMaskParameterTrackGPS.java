package welvavex.jssi.interfaces.gnss.satellites;

/**
 * Represents access to the Track GPS parameter of the satellite mask
 */

public interface ISatelliteMaskParameterTrackGPS extends ISatelliteMaskParameter
{
	/**
	 * Gets the GPS tracking parameter
	 */
	boolean getTrackGPS();

	/**
	 * Sets the GPS tracking parameter
	 */
	void setTrackGPS(boolean value);
}
