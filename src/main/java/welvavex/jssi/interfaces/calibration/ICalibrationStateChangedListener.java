package welvavex.jssi.interfaces.calibration;

/**
 * Interface listening for calibration state changed events.
 */
public interface ICalibrationStateChangedListener {

	/**
	 * This method is called when a calibration state changed event fires.<br>
	 * 
	 * @see ICalibrationStep#getState()
	 * @see CalibrationState
	 * @see CalibrationStateChangedEvent#getState()
	 * 
	 * @param event Container for the information about the current state.
	 */
	public void calibrationStateChanged(final CalibrationStateChangedEvent event);
}
