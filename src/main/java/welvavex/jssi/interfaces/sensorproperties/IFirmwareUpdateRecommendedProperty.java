package welvavex.jssi.interfaces.sensorproperties;

/**
* Property Firmware Update Recommended
*/
public interface IFirmwareUpdateRecommendedProperty extends IValuedSensorProperty<Boolean> 
{
}
