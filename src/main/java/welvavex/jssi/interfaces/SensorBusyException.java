/*
 * Signals a busy sensor; its constructors pass message, error code, cause or operation description
 * straight to SsiException.
 */
package welvavex.jssi.interfaces;

public class SensorBusyException extends SsiException 
{
	private static final long serialVersionUID = 1L;

	public SensorBusyException(String message, int errorCode)
	{
		super(message, errorCode);
	}
	
	public SensorBusyException(String message, int errorCode, Exception ex)
	{
		super(message, errorCode, ex);
	}
	
	public SensorBusyException(String operationDescription, String message, int errorCode)
	{
		super(operationDescription, message, errorCode);
	}
}
