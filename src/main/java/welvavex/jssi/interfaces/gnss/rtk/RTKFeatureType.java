package welvavex.jssi.interfaces.gnss.rtk;

/**
 * Optional RTK features.
 */
public enum RTKFeatureType
{
	/**
	 * Ordinals follow declaration order; append further features after SBAS.
	 */
	XFill,
	SBAS
}
