/*
 * Signals that no connection exists; every constructor only forwards its message, error code,
 * cause or operation description to SsiException.
 */
package welvavex.jssi.interfaces;

/** Thrown if no connection exists 
  *
  */
public class NotConnectedException extends SsiException 
{
	private static final long serialVersionUID = 1L;

	public NotConnectedException(String message, int errorCode)
	{
		super(message, errorCode);
	}

	public NotConnectedException(String message, int errorCode, Exception ex)
	{
		super(message, errorCode, ex);
	}
	
	public NotConnectedException(String operationDescription, String message, int errorCode)
	{
		super(operationDescription, message, errorCode);
	}	
	
	/**
	 * Uses -1 as the error code, and any nonzero code makes getMessage format its text.
	 */
	public NotConnectedException(String message)
	{
		super(message, -1);
	}
}
