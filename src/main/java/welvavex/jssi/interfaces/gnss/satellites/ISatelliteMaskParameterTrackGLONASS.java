package welvavex.jssi.interfaces.gnss.satellites;

/**
 * Represents access to the Track GLONASS parameter of the satellite mask
 */

public interface ISatelliteMaskParameterTrackGLONASS extends ISatelliteMaskParameter
{
	/**
	 * Gets the GLONASS Tracking parameter
	 */
	boolean getTrackGLONASS();

	/**
	 * Sets the GLONASS tracking parameter
	 */
	void setTrackGLONASS(boolean value);
}
