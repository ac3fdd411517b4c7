package welvavex.jssi.interfaces.sensorproperties;

/**
* Property Sensor Name
*/
public interface ISensorNameProperty extends IValuedSensorProperty<String> 
{
}
