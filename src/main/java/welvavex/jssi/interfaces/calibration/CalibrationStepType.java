package welvavex.jssi.interfaces.calibration;

/**
 * Kinds of calibration steps.
 */
public enum CalibrationStepType
{
	/**
	 * Ordinals follow this order: Automatic 0, Manual 1, Result 2.
	 */
	Automatic,
	Manual,
	Result
}
