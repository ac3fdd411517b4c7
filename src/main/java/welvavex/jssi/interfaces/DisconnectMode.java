package welvavex.jssi.interfaces;

/**
 * Ways to end a connection to a sensor.
 */
public enum DisconnectMode
{
	/**
	 * Ordinals follow declaration order: KeepRunning is 0, ShutDown is 1.
	 */
	KeepRunning,
	ShutDown
}
