package welvavex.jssi.interfaces;

import java.util.EventObject;

/** This event is generated if an exception occurs during execution of threaded sensor operations.
  *
  */
public class SensorErrorEvent extends EventObject
{
	private static final long serialVersionUID = 1L;
	
	public SensorErrorEvent(ISensor sensor, Exception ex)
	{
		super(sensor);
		
		_sensor = sensor;
		_exception = ex;
	}
	
	/** The sensor that caused the error */
	public ISensor getSensor()
	{
		return _sensor;
	}
	
    /** The exception occurred during sensor execution */
	public Exception getException()
	{
		return _exception;
	}
	
	private ISensor _sensor;
	private Exception _exception;
}
