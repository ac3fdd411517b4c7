package welvavex.jssi.interfaces.calibration;

/**
 * This exception represents an error in a calibration or in some positioning step, that was triggered by an invalid position.
 * It is thrown when an invalid position has occurred in a calibration or in some positioning step.
 * Reasons for failure might be invalid vertical angle, distance out of range,
 * target is too small, target environment is disturbed or internal accuracy is out of range in case the instrument
 * is equipped with mechanical distance measurement unit.
 */
public class InvalidCalibrationPositionException extends CalibrationException {
	
	/** Needed for serialization. */
	private static final long serialVersionUID = 1L;
	
	private double _verticalAngle;
	private double _distance;
	private boolean _isVerticalAngleOutOfRange;
	private boolean _isDistanceOutOfRange;
	private boolean _isTargetTooSmall;
	private boolean _isTargetEnvironmentDisturbed;
	private boolean _isInternalAccuracyOutOfRange;
	
	/**
	 * Creates an instance of the <c>InvalidCalibrationPositionException</c> class with the given parameters and the corresponding error code.
	 * 
	 * @param verticalAngle The vertical angle of the calibration.
	 * @param distance The distance of the calibration.
	 * @param isVerticalAngleOutOfRange Is the vertical angle out of range?
	 * @param isDistanceOutOfRange Is the distance out of range?
	 * @param isTargetTooSmall Is the target too small ?
	 * @param isTargetEnvironmentDisturbed Is the target environment disturbed?
	 * @param isInternalAccuracyOutOfRange Is the internal accuracy of the instrument out of range in case the instrument is equipped with mechanical distance measurement unit?
	 * @param message The message of the exception.
	 * @param errorCode The error code that is associated with the <c>InvalidCalibrationPositionException</c>. 
	 */
	public InvalidCalibrationPositionException(final double verticalAngle, final double distance, final boolean isVerticalAngleOutOfRange,
			final boolean isDistanceOutOfRange, final boolean isTargetTooSmall, final boolean isTargetEnvironmentDisturbed, final boolean isInternalAccuracyOutOfRange, final String message, final int errorCode)
	{
		super(message, errorCode);
		
		_verticalAngle = verticalAngle;
		_distance = distance;
		_isVerticalAngleOutOfRange = isVerticalAngleOutOfRange;
		_isDistanceOutOfRange = isDistanceOutOfRange;
		_isTargetTooSmall = isTargetTooSmall;
		_isTargetEnvironmentDisturbed = isTargetEnvironmentDisturbed;
		_isInternalAccuracyOutOfRange = isInternalAccuracyOutOfRange;
	}
	
	/**
	 * Returns the vertical angle.
	 * 
	 * @return The vertical angle.
	 */
	public double getVerticalAngle()
	{
		return _verticalAngle;
	}
	
	/**
	 * Returns the distance.
	 * 
	 * @return The distance.
	 */
	public double getDistance()
	{
		return _distance;
	}
	
	/**
	 * Returns whether the vertical angle is out of range.
	 * 
	 * @return Is the vertical angle out of range?
	 */
	public boolean getIsVerticalAngleOutOfRange()
	{
		return _isVerticalAngleOutOfRange;
	}
	
	/**
	 * Returns whether the distance is out of range.
	 * 
	 * @return Is the distance out of range?
	 */
	public boolean getIsDistanceOutOfRange()
	{
		return _isDistanceOutOfRange;
	}
	
	/**
	 * Returns whether the target is too small.
	 * 
	 * @return Is the target too small ?
	 */
	public boolean getIsTargetTooSmall()
	{
		return _isTargetTooSmall;
	}
	
	/**
	 * Returns whether the target environment is disturbed.
	 * 
	 * @return Is the target environment disturbed?
	 */
	public boolean getIsTargetEnvironmentDisturbed()
	{
		return _isTargetEnvironmentDisturbed;
	}
	
	/**
	 * Returns whether the internal accuracy of the instrument is out of range in case the instrument is equipped with mechanical distance measurement unit.
	 * 
	 * @return Is the internal accuracy of the instrument out of range in case the instrument is equipped with mechanical distance measurement unit?
	 */
	public boolean getIsInternalAccuracyOutOfRange()
	{
		return _isInternalAccuracyOutOfRange;
	}
}
