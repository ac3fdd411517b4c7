package welvavex.jssi.interfaces.totalstation.targets;

/**
 * When the id of a 360 target is checked.
 */
public enum Welvavex360CheckIdMode
{
	/**
	 * The modes widen in order: search, then search and measure, then always.
	 */
	Search,
	SearchAndMeasure,
	Always
}
