package welvavex.jssi.interfaces.calibration;

/**
 * Calibration results (e.g. compensator angles, instrument constant, etc.).
 */
public interface ICalibrationResult {
	
	/**
	 * Returns the <c>CalibrationResultType</c> of the <c>ICalibrationResult</c>.
	 * 
	 * @return The <c>CalibrationResultType</c> of the <c>ICalibrationResult</c>.
	 * @see CalibrationResultType
	 */
	public CalibrationResultType getCalibrationResultType();
}
