package welvavex.jssi.interfaces.calibration;

/**
 * Class containing calibration step changed event arguments.
 * @see ICalibrationStepChangedListener#calibrationStepChanged(CalibrationStepChangedEvent)
 * @see ICalibrationStep
 * @see ICalibrationContainer#getSteps()
 */
public class CalibrationStepChangedEvent {
	
	/** The step of the new calibration. */
	private ICalibrationStep step;
	
	/**
	 * Creates an instance of the <c>CalibrationStepChangedEvent</c> class with the given step.
	 * 
	 * @param step The step of the calibration.
	 */
	public CalibrationStepChangedEvent(ICalibrationStep step)
	{
		setStep(step);
	}
	
	/**
	 * Returns the step of the calibration.
	 * 
	 * @return The step of the calibration.
	 */
	public ICalibrationStep getStep()
	{
		return step;
	}
	
	/**
	 * Sets the step of the calibration.
	 * 
	 * @param step The step to be set.
	 */
	private void setStep (ICalibrationStep step)
	{
		this.step = step;
	}	
}
