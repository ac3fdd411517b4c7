package welvavex.jssi.interfaces.gnss.satellites;

/**
 * Represents access to the BeiDou tracking parameter of the satellite mask
 */

public interface ISatelliteMaskParameterTrackBeiDou extends ISatelliteMaskParameter
{
	/**
	 * Gets the BeiDou Tracking parameter
	 */
	boolean getTrackBeiDou();

	/**
	 * Sets the BeiDou Tracking parameter
	 */
	void setTrackBeiDou(boolean value);
}
