package welvavex.jssi.interfaces.gnss.satellites;

/**
 * Represents access to the minimum elevation parameter of the satellite mask
 */

public interface ISatelliteMaskParameterMinElevation extends ISatelliteMaskParameter
{
	/**
	 * Gets the minimum elevation parameter
	 */
	double getMinElevation();

	/**
	 * Sets the minimum elevation parameter
	 */
	void setMinElevation(double value);

	/**
	 * Queries the minimum value for the minimum elevation parameter
	 */

	double getMinElevationMinimum();

	/**
	 * Queries the maximum value for the minimum elevation parameter
	 */

	double getMinElevationMaximum();
}
