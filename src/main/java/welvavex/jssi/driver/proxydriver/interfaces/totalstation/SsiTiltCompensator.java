/*
 * Exposes a total station's tilt compensator on/off switch by forwarding the synchronous getter
 * and setter straight to the inherited proxy. The asynchronous variants work differently. They
 * build a task object of a class resolved at runtime, passing this instance, the callback and the
 * value to set (null for a read), then invoke that task's start method reflectively. Any failure
 * in either reflective step is unwrapped to its cause and rethrown unchecked.
 */
package welvavex.jssi.driver.proxydriver.interfaces.totalstation;

import welvavex.jssi.driver.proxydriver.interfaces.SsiInterfaceBase;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.ISsiTiltCompensatorProxy;
import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.ISensor;
import welvavex.jssi.interfaces.totalstation.ISsiTiltCompensator;

/**
 * Implementation for the <code>ISsiTiltCompensator</code> interface
 * 
 */
public class SsiTiltCompensator extends SsiInterfaceBase<ISsiTiltCompensatorProxy> implements ISsiTiltCompensator {
	public SsiTiltCompensator(ISensor sensor) {
		super(sensor);
		// Nothing to do
	}

	@Override
	public boolean getEnabled() {
		return proxy.getEnabled();
	}

	@Override
	public void setEnabled(boolean value) {
		proxy.setEnabled(value);
	}

	@Override
	public void beginGetEnabled(AsyncCallback<Boolean> callback) {
		try {
			Object task;
			try {
				// Argument order must match the constructor looked up below: owner, callback, then
				// a value slot that a read fills with null under the Void parameter type.
				Object[] args = new Object[3];
				args[2] = null;
				args[1] = callback;
				args[0] = this;
				// The asynchronous task class is resolved at runtime
				task = ((Class) ClassLookup.find(76, '\ud008', 638))
						.getDeclaredConstructor(SsiTiltCompensator.class, AsyncCallback.class, Void.class)
						.newInstance(args);
			} catch (Throwable e) {
				// An exception with a cause, such as the wrapper reflection puts around a
				// constructor's own exception, is replaced by that cause; one without a cause,
				// like a missing constructor, is thrown as is.
				Throwable cause = e.getCause();
				if (cause != null) {
					throw cause;
				}
				throw e;
			}
			// A null parameter-type array and a null argument array both mean a method that takes
			// no parameters.
			try {
				((Class) ClassLookup.find(76, '\ud008', 638)).getMethod("start", null).invoke(task, null);
				return;
			} catch (Throwable e) {
				Throwable cause = e.getCause();
				if (cause != null) {
					throw cause;
				}
				throw e;
			}
		} catch (Throwable undeclared) {
			throw rethrow(undeclared);
		}
	}

	@Override
	public void beginSetEnabled(boolean value, AsyncCallback<Void> callback) {
		try {
			// Boxed because reflective construction takes an Object array and the constructor
			// expects Boolean.
			Boolean boxedValue = value;
			Object task;
			try {
				Object[] args = new Object[3];
				args[2] = boxedValue;
				args[1] = callback;
				args[0] = this;
				// The asynchronous task class is resolved at runtime
				task = ((Class) ClassLookup.find(76, '\u4aab', 562))
						.getDeclaredConstructor(SsiTiltCompensator.class, AsyncCallback.class, Boolean.class)
						.newInstance(args);
			} catch (Throwable e) {
				Throwable cause = e.getCause();
				if (cause != null) {
					throw cause;
				}
				throw e;
			}
			try {
				((Class) ClassLookup.find(76, '\u4aab', 562)).getMethod("start", null).invoke(task, null);
				return;
			} catch (Throwable e) {
				Throwable cause = e.getCause();
				if (cause != null) {
					throw cause;
				}
				throw e;
			}
		} catch (Throwable undeclared) {
			throw rethrow(undeclared);
		}
	}

	/**
	 * Throws any Throwable, checked or not, without declaring it, because the cast to T is erased.
	 * The RuntimeException return type only lets callers write throw rethrow(...); the method
	 * never returns.
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

}
