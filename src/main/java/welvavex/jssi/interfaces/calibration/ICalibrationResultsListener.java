package welvavex.jssi.interfaces.calibration;

/**
 * Interface for calibration results information.
 */
public interface ICalibrationResultsListener {
	
	/**
	 * This method is called when a calibration result object is available. 
	 *
	 * @param event Container for the calibration results information.
	 */
	public void calibrationResults(final CalibrationResultsEvent event);
	
}
