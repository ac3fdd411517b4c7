/*
 * Adapts a reticle proxy to the public reticle interface by reading and setting the reticle
 * brightness. Each operation has a synchronous form that calls the proxy directly. Each also has a
 * begin form that reflectively builds a task from this instance, an AsyncCallback and an optional
 * argument, then calls its start method. Every begin form funnels failures through rethrow, so
 * callers receive the original exception unwrapped and undeclared.
 */
package welvavex.jssi.driver.proxydriver.interfaces.totalstation;

import welvavex.jssi.driver.proxydriver.interfaces.SsiInterfaceBase;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.ISsiReticleProxy;
import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.ISensor;
import welvavex.jssi.interfaces.totalstation.ISsiReticle;

public class SsiReticle extends SsiInterfaceBase<ISsiReticleProxy> implements ISsiReticle
{
    /**
     * Initializes a new instance of SsiReticle.
     * @param parentSensor The parent sensor.
     */
    public SsiReticle(ISensor parentSensor)
    {
        super(parentSensor);
    }

    /**
     * @see ISsiReticle#getReticleBrightness()
     */
    @Override
    public int getReticleBrightness()
    {
    	// Returns whatever the inherited proxy reports, without any range check here.
    	return proxy.getReticleBrightness();
    }

    /**
     * @see ISsiReticle#beginGetReticleBrightness(AsyncCallback)
     */
    @Override
    public void beginGetReticleBrightness(final AsyncCallback<Integer> callback)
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
				// Arguments follow the constructor order (SsiReticle, AsyncCallback, Void); the
				// Void slot is filled with null because a Void parameter can take nothing else.
				task = ((Class) ClassLookup.find(68, '\0', 68))
						.getDeclaredConstructor(SsiReticle.class, AsyncCallback.class, Void.class).newInstance(args);
			}
			catch (Throwable e)
			{
				// Unwraps the exception a constructor threw, which reflection delivers as the
				// cause; exceptions without a cause, such as a failed constructor lookup, pass
				// through unchanged.
				Throwable cause = e.getCause();
				if (cause != null)
				{
					throw cause;
				}
				throw e;
			}
			// Repeats the lookup with identical arguments so that start() is resolved on the same
			// class the task was built from.
			try
			{
				((Class) ClassLookup.find(68, '\0', 68)).getMethod("start", null).invoke(task, null);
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
			// Reaches the caller as the original throwable, because rethrow throws it without
			// wrapping.
			throw rethrow(undeclared);
		}
    }

    /**
     * @see ISsiReticle#setReticleBrightness(int)
     */
    @Override
    public void setReticleBrightness(int intensity)
    {
    	// The intensity goes to the proxy unchanged; any limits on it are enforced beyond this
    	// method.
    	proxy.setReticleBrightness(intensity);
    }

    /**
     * @see ISsiReticle#beginSetReticleBrightnesss(int, AsyncCallback)
     */
    @Override
    public void beginSetReticleBrightnesss(final int intensity, final AsyncCallback<Void> callback)
    {
		try
		{
			// Boxed because the task constructor's third parameter is declared as Integer.class
			// rather than int.class, and getDeclaredConstructor matches parameter types exactly.
			Integer boxedIntensity = intensity;
			Object task;
			try
			{
				Object[] args = new Object[3];
				args[2] = boxedIntensity;
				args[1] = callback;
				args[0] = this;
				// Unlike the getter's task, this constructor carries the intensity as its third
				// argument, for example 5 boxed to Integer.valueOf(5).
				task = ((Class) ClassLookup.find(0, '\ue139', 68))
						.getDeclaredConstructor(SsiReticle.class, AsyncCallback.class, Integer.class).newInstance(args);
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
			// start() is looked up with no parameter types and invoked with no arguments.
			try
			{
				((Class) ClassLookup.find(0, '\ue139', 68)).getMethod("start", null).invoke(task, null);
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
			throw rethrow(undeclared);
		}
	}

	// Rethrows any throwable without declaring it.
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
	{
		// Erasure removes the cast to T, so any Throwable is thrown as is while the compiler sees
		// only an unchecked exception.
		throw (T) thrown;
	}
}
