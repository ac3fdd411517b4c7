/*
 * Supplies the asynchronous form of property lookup for sensor-property implementations.
 * Subclasses provide getProperty, and beginGetProperty builds a task object of a class found
 * through AccuracyClassResolver, handing it this object, the callback and the requested class,
 * then calls its start method.
 */
package welvavex.jssi.drivercommon.interfaces.sensorproperties;

import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.sensorproperties.ISensorProperty;
import welvavex.jssi.interfaces.sensorproperties.ISsiSensorProperties;

public abstract class SsiSensorPropertiesBase implements ISsiSensorProperties
{
	@Override
	public abstract <TSensorProperty extends ISensorProperty> TSensorProperty getProperty(Class<TSensorProperty> clazz);
	
	@Override
	public <TSensorProperty extends ISensorProperty> void beginGetProperty(Class<TSensorProperty> sensorPropertyClass, AsyncCallback<TSensorProperty> callback)
	{
		Object asyncTask = null;
		try {
			// The resolved class must declare a constructor taking this base type, an
			// AsyncCallback and a Class, in that order.
			asyncTask = ((Class) AccuracyClassResolver.resolve('\u1b63', 79, 184)).getDeclaredConstructor(new Class[] {SsiSensorPropertiesBase.class, AsyncCallback.class, Class.class }).newInstance(new Object[] {this, callback, sensorPropertyClass });
		} 
		catch (Throwable e) {
			// Reflection wraps failures, so the cause is rethrown when there is one, otherwise the
			// caught throwable itself.
			Throwable e1 = e.getCause();
			if (e1 != null)
				throw sneakyThrow(e1);
			else 
				throw sneakyThrow(e);
		}
		try {
			((Class) AccuracyClassResolver.resolve('\u1b63', 79, 184)).getMethod("start").invoke(asyncTask);
		} 
		catch (Throwable e) {
			Throwable e1 = e.getCause();
			if (e1 != null)
				throw sneakyThrow(e1);
			else 
				throw sneakyThrow(e);
		}
	}

	/**
	 * The cast is erased, so checked exceptions escape without a throws clause; the return type
	 * only lets callers write throw.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
	{
		throw (T) thrown;
	}
}
