package welvavex.jssi.interfaces.calibration;

/**
 * States of a calibration step.
 */
public enum CalibrationState
{
	/**
	 * Ordinals are Prepare 0, Running 1, WaitForConfirm 2; reordering changes them.
	 */
	Prepare,
	Running,
	WaitForConfirm
}
