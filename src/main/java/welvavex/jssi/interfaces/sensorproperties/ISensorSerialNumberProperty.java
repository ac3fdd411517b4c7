package welvavex.jssi.interfaces.sensorproperties;

/**
* Property Sensor Serial Number
*/
public interface ISensorSerialNumberProperty extends IValuedSensorProperty<String> 
{
}
