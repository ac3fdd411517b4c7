/*
 * Looks up a sensor property by its interface Class, either returning it directly or delivering it
 * through an AsyncCallback. The type parameter ties the result type to the Class passed in.
 */
package welvavex.jssi.interfaces.sensorproperties;

import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.ISsiInterface;

/**
* Base Interface for SensorProperty Wrapper
*/
public interface ISsiSensorProperties extends ISsiInterface 
{

	public <TSensorProperty extends  ISensorProperty> void beginGetProperty(Class<TSensorProperty> propertyType, AsyncCallback<TSensorProperty> callback);


	public <TSensorProperty extends  ISensorProperty> TSensorProperty getProperty(Class<TSensorProperty> propertyType);


}
