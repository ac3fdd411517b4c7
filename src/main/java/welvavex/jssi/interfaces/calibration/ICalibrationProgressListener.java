package welvavex.jssi.interfaces.calibration;

/**
 * Interface for calibration progress information.
 */
public interface ICalibrationProgressListener {
	
	/**
	 * This method is called when a calibration progress event fires. 
	 * The previous notification should always be drawn over with the new progress information.
	 * 
	 * @param event Container for the progress information.
	 * @see CalibrationProgressEvent#getProgress()
	 * @see CalibrationProgressEvent#getSource()
	 */
	public void onProgress(final CalibrationProgressEvent event);
}
