package welvavex.jssi.interfaces;

import java.util.EventListener;

/**
 * Interface IErrorOccurredListener. To be used for implementation of ErrorOccurredEventHandler.
 */
public interface IErrorOccurredListener extends EventListener
{
	/**
	 * Event that occurs on an Error Message transmitted by the sensor or intrinsic exceptions during reception of sensor data.
	 * @param sensorErrorEvent error event
	 */
	void errorOccurred(SensorErrorEvent sensorErrorEvent);
}
