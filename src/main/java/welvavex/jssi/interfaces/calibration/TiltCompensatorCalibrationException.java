package welvavex.jssi.interfaces.calibration;

/**
 * This exception represents an error in tilt compensator calibration.
 * It is thrown when an error has occurred in tilt compensator calibration. 
 * Reasons for failure might be no turning of the servo during compensator calibration, 
 * out of acceptable range for a valid tilt sensor calibration or a stability error.
 */
public class TiltCompensatorCalibrationException extends CalibrationException {
	
	/** Needed for serialization. */
	private static final long serialVersionUID = 1L;
	
	private boolean _servoTurnFailed;
	private boolean _isTiltOutOfRange;
	private boolean _isTiltNotStable;
	
	/**
	 * Creates an instance of the <c>TiltCompensatorCalibrationException</c> class with the given parameters and the corresponding error code.
	 * 
	 * @param servoTurnFailed Turning of the servo during compensator calibration failed?
	 * @param isTiltOutOfRange Is the tilt sensor out of range?
	 * @param isTiltNotStable Is the tilt sensor not stable?
	 * @param message The message of the exception.
	 * @param errorCode The error code that is associated with this exception. 
	 */
	public TiltCompensatorCalibrationException(final boolean servoTurnFailed, final boolean isTiltOutOfRange, final boolean isTiltNotStable, final String message, final int errorCode)
	{
		super(message, errorCode);
		
		_servoTurnFailed = servoTurnFailed;
		_isTiltOutOfRange = isTiltOutOfRange;
		_isTiltNotStable = isTiltNotStable;
	}
	
	/**
	 * Returns whether the turning of the servo during compensator calibration failed.
	 * 
	 * @return Turning of the servo during compensator calibration failed?
	 */
	public boolean getServoTurnFailed()
	{
		return _servoTurnFailed;
	}
	
	/**
	 * Returns whether the tilt sensor is out of range.
	 * 
	 * @return Is the tilt sensor out of range?
	 */
	public boolean getIsTiltOutOfRange()
	{
		return _isTiltOutOfRange;
	}
	
	/**
	 * Returns whether the tilt sensor is not stable.
	 * 
	 * @return Is the tilt sensor not stable?
	 */
	public boolean getIsTiltNotStable()
	{
		return _isTiltNotStable;
	}
}
