package welvavex.jssi.interfaces.gnss.satellites;

/**
 * Satellite systems.
 */
public enum SatelliteType
{
	GPS,
	SBAS,
	GLONASS,
	/**
	 * OMNISTAR is listed among the systems; ordinals follow this declaration order.
	 */
	OMNISTAR,
	GALILEO,
	BEIDOU,
	QZSS
}
