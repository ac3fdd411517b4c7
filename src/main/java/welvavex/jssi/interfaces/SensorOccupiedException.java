/*
 * Signals that another operation holds the sensor; each constructor forwards its arguments to
 * SsiException, which keeps the code and formats messages.
 */
package welvavex.jssi.interfaces;

/** Exception thrown to indicate that a sensor is ocupied by another operation */
public class SensorOccupiedException extends SsiException
{
	private static final long serialVersionUID = 1L;
	
	public SensorOccupiedException(String message, int errorCode)
	{
		super(message, errorCode);
	}
	
	public SensorOccupiedException(String message, int errorCode, Exception ex)
	{
		super(message, errorCode, ex);
	}
	
	public SensorOccupiedException(String operationDescription, String message, int errorCode)
	{
		super(operationDescription, message, errorCode);
	}
	
	/**
	 * The code defaults to -1; since it is nonzero, getMessage uses the formatted text.
	 */
	public SensorOccupiedException(String message)
	{
		super(message, -1);
	}
}
