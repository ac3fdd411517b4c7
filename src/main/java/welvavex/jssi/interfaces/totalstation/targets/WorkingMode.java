package welvavex.jssi.interfaces.totalstation.targets;

/**
 * Working modes of a target.
 */
public enum WorkingMode
{
	/**
	 * Manual comes first; Searchlock and Autolock add automatic target handling.
	 */
	Manual,
	Searchlock,
	Autolock
}
