/*
 * Exposes the temperature of a parent sensor's proxy. getTemperature reads it synchronously.
 * beginGetTemperature reflectively constructs a task from this instance and an AsyncCallback and
 * starts it, and exceptions from either reflective step are unwrapped to their original cause
 * before being rethrown undeclared.
 */
package welvavex.jssi.driver.proxydriver.interfaces.totalstation;

import welvavex.jssi.driver.proxydriver.interfaces.SsiInterfaceBase;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.ISsiTemperatureProxy;
import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.ISensor;
import welvavex.jssi.interfaces.totalstation.ISsiTemperature;

public class SsiTemperature extends SsiInterfaceBase<ISsiTemperatureProxy> implements ISsiTemperature
{
    /**
     * Initializes a new instance of SsiTemperature.
     * @param parentSensor The parent sensor.
     */
    public SsiTemperature(ISensor parentSensor)
    {
        super(parentSensor);
    }

    /**
     * @see ISsiTemperature#getTemperature()
     */
    @Override
    public double getTemperature()
    {
        // Returns the proxy's value as is, with no caching or conversion.
        return proxy.getTemperature();
    }

    /**
     * @see ISsiTemperature#beginGetTemperature(AsyncCallback)
     */
    @Override
    public void beginGetTemperature(final AsyncCallback<Double> callback)
    {
		try
		{
			// The background task class is resolved at runtime and started via reflection.
			Object task;
			try
			{
				Object[] args = new Object[3];
				args[2] = null;
				args[1] = callback;
				args[0] = this;
				// Builds the task with constructor (SsiTemperature, AsyncCallback, Void), so the
				// third argument has to be null.
				task = ((Class) ClassResolver.resolve(72, 524, '\0'))
						.getDeclaredConstructor(SsiTemperature.class, AsyncCallback.class, Void.class).newInstance(args);
			}
			catch (Throwable e)
			{
				// Throws the constructor's own exception rather than the reflection wrapper around
				// it; an exception with no cause is thrown itself.
				Throwable cause = e.getCause();
				if (cause != null)
				{
					throw cause;
				}
				throw e;
			}
			// The second lookup uses the arguments of the first, keeping start() on the same class
			// as task; start has no parameters.
			try
			{
				((Class) ClassResolver.resolve(72, 524, '\0')).getMethod("start", null).invoke(task, null);
				return;
			}
			catch (Throwable e)
			{
				Throwable cause = e.getCause();
				if (cause != null)
				{
					throw cause;
				}
				throw e;
			}
		}
		catch (Throwable undeclared)
		{
			// The original throwable reaches the caller unchanged, even if it is a checked
			// exception.
			throw rethrow(undeclared);
		}
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        // T is inferred as RuntimeException at the call site and the cast is erased at run time,
        // so nothing is converted or wrapped.
        throw (T) thrown;
    }
}
