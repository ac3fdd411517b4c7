package welvavex.jssi.interfaces.gnss.antenna;

/**
 * Kinds of GNSS antennas.
 */
public enum AntennaType
{
	/**
	 * compareTo and ordinal follow declaration order: Internal 0, External 1.
	 */
	Internal,
	External
}
