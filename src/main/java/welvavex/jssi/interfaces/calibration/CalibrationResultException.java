package welvavex.jssi.interfaces.calibration;

/**
 * This exception is thrown when an error has occurred in a calibration step.
 */
public class CalibrationResultException extends CalibrationException {

	/** Needed for serialization. */
	private static final long serialVersionUID = 1L;
	
	/**
	 * Creates an instance of the <c>CalibrationResultException</c> class with the given message and the corresponding error code.
	 * 
	 * @param message The message of the exception.
	 * @param errorCode The error code that is associated with this exception.
	 */
	public CalibrationResultException(final String message, final int errorCode)
	{
		super(message, errorCode);
	}
}
