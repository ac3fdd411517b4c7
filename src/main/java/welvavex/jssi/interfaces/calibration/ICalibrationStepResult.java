package welvavex.jssi.interfaces.calibration;

/**
 * Specific calibration step which returns a specific calibration result.
 */
public interface ICalibrationStepResult extends ICalibrationStep {

	/**
	 * Returns the associated calibration result of the specified type.
	 * 
	 * @param resultType The type of the calibration result.
	 * @return The associated calibration result of the specified type.
	 * @see CalibrationResultType
	 */
	public ICalibrationResult getCalibrationResult (CalibrationResultType resultType);
	
	/**
	 * Returns true if the <c>ICalibrationStepResult</c> has a calibration result of the specified <c>CalibrationResultType</c>.
	 * The corresponding calibration result may be returned when calling <c>getCalibrationResult(CalibrationResultType)</c>.
	 * 
	 * @param resultType The type of the calibration result.
	 * @return True if the <c>ICalibrationStepResult</c> has a calibration result of the specified <c>CalibrationResultType</c>, otherwise false.
	 * @see CalibrationResultType
	 */
	public boolean hasCalibrationResult (CalibrationResultType resultType);
}
