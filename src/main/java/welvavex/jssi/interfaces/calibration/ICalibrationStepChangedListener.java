package welvavex.jssi.interfaces.calibration;

/**
 * Listener for a change from one calibration step to another within a calibration container.
 */
public interface ICalibrationStepChangedListener {

	/**
	 * This method is called when calibration has changed to the specified step.
	 * 
	 * @param event Container for information how to perform the next calibration step.
	 * @see CalibrationStepChangedEvent#getStep()
	 */
	public void calibrationStepChanged(final CalibrationStepChangedEvent event);
}
