package welvavex.jssi.interfaces.gnss.sensorproperties;

import welvavex.jssi.interfaces.sensorproperties.IValuedSensorProperty;

/**
 * Represents a sensor property describing the ReceiverID used by the receiver engine
 */
public interface ISensorReceiverIdProperty extends IValuedSensorProperty<Integer>
{

}
