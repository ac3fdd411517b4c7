package welvavex.jssi.interfaces.totalstation.targets;

/**
 * Lock states of a target.
 */
public enum TargetState
{
	/**
	 * Locked and Unlocked are the only target states declared.
	 */
	Locked,
	Unlocked
}
