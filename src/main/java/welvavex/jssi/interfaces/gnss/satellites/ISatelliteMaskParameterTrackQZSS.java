package welvavex.jssi.interfaces.gnss.satellites;

/**
 * Represents access to a Track QZSS parameter of the satellite mask
 */

public interface ISatelliteMaskParameterTrackQZSS extends ISatelliteMaskParameter
{
	/**
	 * Gets the QZSS Tracking parameter
	 */
	boolean getTrackQZSS();

	/**
	 * Sets the QZSS Tracking parameter
	 */
	void setTrackQZSS(boolean value);
}
