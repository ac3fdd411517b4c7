package welvavex.jssi.interfaces.gnss.datalog;

/**
 * Whether logging is active.
 */
public enum LogActivityState
{
	/**
	 * Active is ordinal 0 and Inactive is 1; compareTo follows this.
	 */
	Active,
	Inactive
}
