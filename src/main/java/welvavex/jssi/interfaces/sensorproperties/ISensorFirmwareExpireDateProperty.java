package welvavex.jssi.interfaces.sensorproperties;

import java.util.Date;

/**
* Property Sensor Firmware Expire Date
*/
public interface ISensorFirmwareExpireDateProperty extends IValuedSensorProperty<Date> 
{
}
