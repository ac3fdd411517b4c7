package welvavex.jssi.interfaces.sensorproperties;

/**
* Property Installed memory
*/
public interface IInstalledMemoryProperty extends IValuedSensorProperty<Long> 
{
}
