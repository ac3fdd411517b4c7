package welvavex.jssi.interfaces.gnss.positioning;

/**
 * Rates at which positions are output.
 */
public enum PositionRate
{
	/**
	 * OneHz is the only output rate this enum declares.
	 */
	OneHz
}
