package welvavex.jssi.interfaces.sensorproperties;

/**
* Base interface for Sensor Properties
*/
public interface ISensorProperty 
{
}
