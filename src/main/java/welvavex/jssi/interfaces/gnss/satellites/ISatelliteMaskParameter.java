package welvavex.jssi.interfaces.gnss.satellites;

/**
 * Represents access to a single parameter of the satellite mask
 */

public interface ISatelliteMaskParameter
{
	/**
	 * Gets the type of parameter represented by the object
	 */
	SatelliteMaskParameterType getType();
}
