/*
 * Signals a value outside its allowed range; the constructors only forward message, error code,
 * cause or operation description to SsiException.
 */
package welvavex.jssi.interfaces;

/**Exception thrown if a value is out of range*/
public class OutOfRangeException extends SsiException {

	private static final long serialVersionUID = 1L;

	public OutOfRangeException(String message, int errorCode) {
		super(message, errorCode);
	}

	public OutOfRangeException(String message, int errorCode, Exception ex) {
		super(message, errorCode, ex);
	}

	public OutOfRangeException(String operationDescription,
			String message, int errorCode) {
		super(operationDescription, message, errorCode);
	}
}
