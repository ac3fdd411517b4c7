/*
 * Signals an operation timeout; each constructor passes its arguments unchanged to SsiException,
 * which formats messages and keeps the error code.
 */
package welvavex.jssi.interfaces;

/** Exception thrown if a operation times out */
public class OperationTimeoutException extends SsiException
{
	private static final long serialVersionUID = 1L;
	
	public OperationTimeoutException(String message, int errorCode)
	{
		super(message, errorCode);
	}
	
	public OperationTimeoutException(String message, int errorCode, Exception ex)
	{
		super(message, errorCode, ex);
	}
	
	public OperationTimeoutException(String operationDescription, String message, int errorCode)
	{
		super(operationDescription, message, errorCode);
	}
	
	/**
	 * Supplies -1 as the error code, so getMessage formats the message.
	 */
	public OperationTimeoutException(String message)
	{
		super(message, -1);
	}
}
