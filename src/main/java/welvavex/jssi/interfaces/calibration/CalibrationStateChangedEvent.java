package welvavex.jssi.interfaces.calibration;

/**
 * This event is used when the state of the <c>ICalibrationStep</c> changes.
 * @see ICalibrationStateChangedListener#calibrationStateChanged(CalibrationStateChangedEvent)
 * @see ICalibrationStep#getState()
 */
public class CalibrationStateChangedEvent {
	
	/** Current state of the <c>ICalibrationStep</c> in this event. */
	private CalibrationState state;
	
	/**
	 * Creates an instance of the <c>CalibrationStateChangedEvent</c> class with the given state of the calibration step.
	 * 
	 * @param state The state of the calibration step.
	 */
	public CalibrationStateChangedEvent(CalibrationState state)
	{
		setState(state);
	}
	
	/**
	 * Returns the state of the calibration step.
	 * 
	 * @return The state of the calibration step.
	 */
	public CalibrationState getState()
	{
		return state;
	}
	
	/**
	 * Sets the state of the calibration step.
	 * 
	 * @param state The state to be set.
	 */
	private void setState (CalibrationState state)
	{
		this.state = state;
	}
	
}
