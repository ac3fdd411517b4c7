package welvavex.jssi.interfaces.gnss.positioning;

/**
 * Motion states of the receiver for positioning.
 */
public enum MotionState
{
	/**
	 * Roving is the only motion state this enum declares.
	 */
	Roving
}
