package welvavex.jssi.interfaces.gnss.sensorproperties;

import welvavex.jssi.interfaces.sensorproperties.IValuedSensorProperty;

/**
 * Represents a sensor property describing the number of channels
 */
public interface ISensorNumberOfChannelsProperty extends IValuedSensorProperty<Integer>
{

}
