package welvavex.jssi.interfaces.sensorproperties;

import java.util.Date;

/**
* Property Sensor Firmware Warranty Date
*/
public interface ISensorFirmwareWarrantyDateProperty extends IValuedSensorProperty<Date> 
{
}
