package welvavex.jssi.interfaces.gnss.positioning;

/**
 * Kinds of positioning parameters.
 */
public enum PositioningParameterType
{
	/**
	 * Each constant shares its name with the enum holding that parameter's values.
	 */
	MotionState,
	PositionRate
}
