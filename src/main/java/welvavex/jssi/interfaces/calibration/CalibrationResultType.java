package welvavex.jssi.interfaces.calibration;

/**
 * Kinds of calibration results.
 */
public enum CalibrationResultType
{
	/**
	 * This is the sole constant, so values() has length one and its ordinal is 0.
	 */
	CollimationError
}
