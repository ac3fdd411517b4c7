package welvavex.jssi.interfaces.totalstation.servo;

/**
 * States of a turn-to operation.
 */
public enum TurnToState
{
	/**
	 * Unlike TurningState, no Starting or Stopping states are declared.
	 */
	Turning,
	NotTurning
}
