package welvavex.jssi.interfaces.sensorproperties;

/**
* Property Sensor Firmware
*/
public interface ISensorFirmwareProperty extends IValuedSensorProperty<String> 
{
}
