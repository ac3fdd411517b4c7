package welvavex.jssi.interfaces.totalstation.joystick;

/**
 * Turning states of the instrument.
 */
public enum TurningState
{
	/**
	 * Starting and Stopping are transitional; Turning and NotTurning are steady.
	 */
	Starting,
	Turning,
	Stopping,
	NotTurning
}
