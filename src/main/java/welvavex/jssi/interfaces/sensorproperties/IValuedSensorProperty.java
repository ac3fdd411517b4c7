package welvavex.jssi.interfaces.sensorproperties;

/**
* Base Interface for Valued Sensor Properties.
*/
public interface IValuedSensorProperty<TValue> extends ISensorProperty 
{

	public TValue getValue();


}
