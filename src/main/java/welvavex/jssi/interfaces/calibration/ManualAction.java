package welvavex.jssi.interfaces.calibration;

/**
 * Actions the user performs in a manual calibration step.
 */
public enum ManualAction
{
	/**
	 * Ordinals run from AimToTarget 0 to MeasureLoop 3, in declaration order.
	 */
	AimToTarget,
	Rotate3D,
	Rotate,
	MeasureLoop
}
