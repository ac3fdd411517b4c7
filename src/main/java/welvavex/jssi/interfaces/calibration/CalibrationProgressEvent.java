package welvavex.jssi.interfaces.calibration;

import java.util.EventObject;

/**
 * This event is used for calibration progress reporting.
 * @see ICalibrationStep#addCalibrationProgressListener(ICalibrationProgressListener)
 * @see ICalibrationStep#removeCalibrationProgressListener(ICalibrationProgressListener)
 */
public class CalibrationProgressEvent extends EventObject {

	/** Needed for serialization. */
	private static final long serialVersionUID = 1L;
	
	/** Progress in percent. */
	private int progress;
	
	/**
	 * Creates an instance of the <c>CalibrationProgressEvent</c> class.
	 * 
	 * @param source The source of this event object (the calibration step that fired this event).
	 * @param progress The progress in percent.
	 */
	public CalibrationProgressEvent(final Object source, final int progress) 
	{
		super(source);
		setProgress(progress);
	}
	
	/**
	 * Returns the progress of the <c>CalibrationProgressEvent</c> in percent.
	 * 
	 * @return The progress of the <c>CalibrationProgressEvent</c> in percent.
	 */
	public int getProgress()
	{
		return progress; 
	}
	
	/**
	 * Sets the progress of the <c>CalibrationProgressEvent</c> in percent.
	 * 
	 * @param progress The progress to be set.
	 */
	public void setProgress(final int progress)
	{
	    this.progress = progress;
	}
}
