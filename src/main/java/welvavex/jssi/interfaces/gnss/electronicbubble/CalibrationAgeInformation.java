package welvavex.jssi.interfaces.gnss.electronicbubble;

import java.util.Date;

/**
 * Container for information about the calibration age settings (age limit and
 * the last timestamp the receiver was leveled).
 */
public class CalibrationAgeInformation
{
	//Members
	private Date lastCalibration;
	/**
	 * Counted in days; no range check is made here.
	 */
	private int calibrationAgeLimit;
	
	/**
	 * Constructor which initializes all members with actual values.
	 * @param lastCalibration  
	 * 			Timestamp of the last electronic bubble calibration
	 * @param calibrationAgeLimit  
	 * 			Limit (in days) when the current calibration is not valid anymore
	 * 			and have to be calibrated again
	 */
	public CalibrationAgeInformation(Date lastCalibration, int calibrationAgeLimit)
	{
		// The Date is stored as passed, so later changes made to it by the caller show up through
		// getLastCalibration.
		this.lastCalibration = lastCalibration;
		this.calibrationAgeLimit = calibrationAgeLimit;
	}
	
	/**
	 * Gets the limit (in days) when the current calibration is not valid anymore
	 * and have to be calibrated again
	 */
	public int getCalibrationAgeLimit()
	{
		return calibrationAgeLimit;
	}
	
	/**
	 * Gets the timestamp of the last electronic bubble calibration
	 */
	public Date getLastCalibration()
	{
		return lastCalibration;
	}
}
