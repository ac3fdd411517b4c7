package welvavex.jssi.interfaces.calibration;

import welvavex.jssi.interfaces.SsiException;

/**
 * This exception is thrown when an error has occurred in a calibration step.
 */
public class CalibrationException extends SsiException {

	/** Needed for serialization. */
	private static final long serialVersionUID = 1L;
	
	/**
	 * Creates an instance of the <c>CalibrationException</c> class with
	 * the given message and the corresponding error code.
	 * 
	 * @param message The message of the exception.
	 * @param errorCode The error code that is associated with this exception.
	 */
	public CalibrationException(final String message, final int errorCode)
	{
		super(message, errorCode);
	}
}
