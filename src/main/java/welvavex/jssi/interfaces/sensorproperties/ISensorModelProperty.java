package welvavex.jssi.interfaces.sensorproperties;

/**
* Property Sensor Model
*/
public interface ISensorModelProperty extends IValuedSensorProperty<String> 
{
}
