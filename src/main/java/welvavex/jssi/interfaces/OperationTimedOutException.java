/*
 * Signals an operation that timed out; each constructor only forwards its arguments to
 * SsiException. Unlike OperationTimeoutException, it has no message-only constructor.
 */
package welvavex.jssi.interfaces;

/** Exception that is thrown if an operation times out */
public class OperationTimedOutException extends SsiException {

	private static final long serialVersionUID = 1L;

	public OperationTimedOutException(String message, int errorCode) {
		super(message, errorCode);
	}

	public OperationTimedOutException(String message, int errorCode,
			Exception ex) {
		super(message, errorCode, ex);
	}

	public OperationTimedOutException(String operationDescription,
			String message, int errorCode) {
		super(operationDescription, message, errorCode);
	}

}
