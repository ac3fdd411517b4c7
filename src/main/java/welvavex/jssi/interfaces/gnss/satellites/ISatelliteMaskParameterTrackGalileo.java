package welvavex.jssi.interfaces.gnss.satellites;

/**
 * Represents access to the Track Galileo parameter of the satellite mask
 */

public interface ISatelliteMaskParameterTrackGalileo extends ISatelliteMaskParameter
{
	/**
	 * Gets the Galileo tracking parameter
	 */
	boolean getTrackGalileo();

	/**
	 * Sets the Galileo tracking parameter
	 */
	void setTrackGalileo(boolean value);
}
