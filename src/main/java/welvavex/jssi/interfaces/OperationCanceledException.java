/*
 * Signals that a monitored operation was canceled; each constructor forwards its arguments to
 * SsiException, which handles message formatting and the error code.
 */
package welvavex.jssi.interfaces;

/** Exception that is thrown if a monitored operation is canceled 
  *
  */
public class OperationCanceledException extends SsiException {

	private static final long serialVersionUID = 1L;

	public OperationCanceledException(String message, int errorCode) {
		super(message, errorCode);
	}

	public OperationCanceledException(String message, int errorCode, Exception ex) {
		super(message, errorCode, ex);
	}

	public OperationCanceledException(String operationDescription,
			String message, int errorCode) {
		super(operationDescription, message, errorCode);
	}
	
	/**
	 * The default code is -1, which is nonzero, so getMessage returns the formatted form.
	 */
	public OperationCanceledException(String message)
	{
		super(message, -1);
	}

}
