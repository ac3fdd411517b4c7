package welvavex.jssi.interfaces.gnss.datalog;

/**
 * States of a logging session.
 */
public enum SessionState
{
	/**
	 * Undefined is first, so it has ordinal 0; Ready has 3.
	 */
	Undefined,
	Waiting,
	Active,
	Ready
}
