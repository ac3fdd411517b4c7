package welvavex.jssi.interfaces.calibration;

/**
 * Specific calibration step which waits for the user to perform a manual calibration action.
 */
public interface ICalibrationStepManual extends ICalibrationStep {

	/**
	 * Returns the <c>ManualAction</c> to perform.
	 * 
	 * @return The type of manual action.
	 * @see ManualAction
	 */
	public ManualAction getManualAction();
}
