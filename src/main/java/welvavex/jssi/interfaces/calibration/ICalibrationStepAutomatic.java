package welvavex.jssi.interfaces.calibration;

/**
 * Specific calibration step which performs an automatic calibration action (e.g. compensator calibration).
 */
public interface ICalibrationStepAutomatic extends ICalibrationStep {
	
	/**
	 * Returns the type of automatic action.
	 * 
	 * @return The type of automatic action.
	 * @see AutomaticAction
	 */
	public AutomaticAction getAutomaticAction();
}
