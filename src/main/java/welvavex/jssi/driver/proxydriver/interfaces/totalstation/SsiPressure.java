/*
 * Exposes the pressure reading of a parent sensor's proxy in two ways. getPressure asks the proxy
 * directly. beginGetPressure builds a background task through reflection from this instance and an
 * AsyncCallback, then starts it. Any failure in that reflective path reaches the caller as the
 * original throwable, not as a reflection wrapper.
 */
package welvavex.jssi.driver.proxydriver.interfaces.totalstation;

import welvavex.jssi.driver.proxydriver.interfaces.SsiInterfaceBase;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.ISsiPressureProxy;
import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.ISensor;
import welvavex.jssi.interfaces.totalstation.ISsiPressure;

public class SsiPressure extends SsiInterfaceBase<ISsiPressureProxy> implements ISsiPressure
{
	/**
	 * Initializes a new instance of SsiPressure.
	 * @param parentSensor The parent sensor.
	 */
	public SsiPressure(ISensor parentSensor)
	{
		super(parentSensor);
	}

	/**
	 * @see ISsiPressure#getPressure()
	 */
	@Override
	public double getPressure()
	{
		// Delegates straight to the proxy field inherited from SsiInterfaceBase.
		return proxy.getPressure();
	}

	/**
	 * @see ISsiPressure#beginGetPressure(AsyncCallback)
	 */
	@Override
	public void beginGetPressure(final AsyncCallback<Double> callback)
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
				// The task constructor takes (SsiPressure, AsyncCallback, Void), so the third slot
				// must stay null, the only value a Void parameter accepts.
				task = ((Class) ClassLookup.find(136, '\u0c0f', 69))
						.getDeclaredConstructor(SsiPressure.class, AsyncCallback.class, Void.class).newInstance(args);
			}
			catch (Throwable e)
			{
				// newInstance wraps an exception thrown by the constructor in one whose cause is
				// the original, so the cause is thrown instead; a lookup error with no cause is
				// rethrown as it is.
				Throwable cause = e.getCause();
				if (cause != null)
				{
					throw cause;
				}
				throw e;
			}
			// The class is looked up again with the same arguments, so start() comes from the
			// class that built task; it takes no parameters and is invoked with no arguments.
			try
			{
				((Class) ClassLookup.find(136, '\u0c0f', 69)).getMethod("start", null).invoke(task, null);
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
		// The cast is unchecked and erased, so the throwable leaves unchanged even when checked;
		// the RuntimeException return type only lets callers write throw rethrow(...).
		throw (T) thrown;
	}
}
