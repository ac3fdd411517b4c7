/*
 * Base for servo-focus interfaces bound to a sensor. beginSetFocusDistance runs the focus change
 * asynchronously: it builds a task object of a class from ReflectiveLoader.transform with this
 * object, the callback, a null Void parameter and the distance, then calls its start method.
 * Reflective failures are unwrapped to their cause and rethrown unchecked.
 */
package welvavex.jssi.drivercommon.interfaces.totalstation.servofocus;

import welvavex.jssi.driver.proxydriver.interfaces.SsiInterfaceBase;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.ISsiServoFocusProxy;
import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.ISensor;
import welvavex.jssi.interfaces.totalstation.servofocus.ISsiServoFocus;
import welvavex.jssi.internal.ReflectiveLoader;

public abstract class SsiServoFocusBase extends SsiInterfaceBase<ISsiServoFocusProxy> implements ISsiServoFocus
{

	protected SsiServoFocusBase(ISensor sensor)
	{
		super(sensor);
	}

	@Override
	public void beginSetFocusDistance(double distance, AsyncCallback<Void> callback)
	{
		Object asyncTask = null;

		try {
			// Parameter types and argument order must match the loaded class's constructor
			// exactly, including the primitive double for the distance.
			asyncTask = ((Class) ReflectiveLoader.transform(80, 24, '\000')).getDeclaredConstructor(new Class[] { SsiServoFocusBase.class, AsyncCallback.class, Void.class, double.class }).newInstance(new Object[] { this, callback, null, distance });
		}
		catch (Throwable e) {
			Throwable e1 = e.getCause();
			if (e1 != null) { throw sneakyThrow(e1); }
			else
				throw sneakyThrow(e);
		}

		try {
			((Class) ReflectiveLoader.transform(80, 24, '\000')).getMethod("start").invoke(asyncTask);
		}
		catch (Throwable e) {
			Throwable e1 = e.getCause();
			if (e1 != null) { throw sneakyThrow(e1); }
			else
				throw sneakyThrow(e);
		}
	}

	/**
	 * The unchecked cast is erased, which lets checked causes pass through without being declared.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
	{
		throw (T) thrown;
	}
}
