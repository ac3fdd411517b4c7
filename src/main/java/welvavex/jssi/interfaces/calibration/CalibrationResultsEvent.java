package welvavex.jssi.interfaces.calibration;

import java.util.List;

/**
 * This event is used to deliver calibration results.
 * @see ICalibrationResultsListener#calibrationResults(CalibrationResultsEvent)
 */
public class CalibrationResultsEvent {
	
	/** The list of calibration results. */
	private List<ICalibrationResult> results;
	
	/** To cancel the calibration action. */
	private boolean cancel = false;
	
	/**
	 * Returns true to cancel the calibration action.
	 * 
	 * @return True to cancel the calibration action.
	 */
	public boolean getCancel()
	{
		return cancel;
	}
	
	/**
	 * Sets whether to cancel the calibration action.
	 * 
	 * @param cancel True to cancel the calibration action.
	 */
	public void setCancel(boolean cancel)
	{
		this.cancel = cancel;
	}
	
	/**
	 * Creates an instance of the <c>CalibrationResultsEvent</c> class with the given list of calibration results.
	 * 
	 * @param results The list of calibration results.
	 */
	public CalibrationResultsEvent(List<ICalibrationResult> results)
	{
		this.results = results;
	}
	
	/**
	 * Returns true if a calibration result is included for the specified calibration result type.
	 * 
	 * @param calibrationResultType Type of the calibration result.
	 * @return True if a calibration result is included for the specified calibration result type.
	 */
	public boolean hasCalibrationResult(CalibrationResultType calibrationResultType)
	{
		for (ICalibrationResult result : results)
		{
			if (result.getCalibrationResultType() == calibrationResultType)
				return true;
		}
		return false;
	}
	
	/**
	 * Returns the corresponding calibration result to the given calibration result type.
	 * 
	 * @param calibrationResultType The type of the calibration result.
	 * @return The corresponding calibration result to the given calibration result type.
	 */
	public ICalibrationResult getCalibrationResult(CalibrationResultType calibrationResultType)
	{
		for (ICalibrationResult result : results){
			if (result.getCalibrationResultType() == calibrationResultType)
				return result;
		}
		return null;
	}	
	
}
