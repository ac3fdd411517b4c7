/*
 * Adapts a tilt proxy to the public tilt interface. Tilt states are translated in both directions
 * through one MappingTable shared by all instances, and LevelTiltProxy results are copied into
 * LevelTilt values. Tilt and tilt-state listeners live in two ListenerRegistry objects that each
 * constructor builds around its own instance. Synchronous calls go straight to the proxy, while
 * each begin method reflectively builds a task from this instance and a callback and starts it.
 * Static accessors expose the proxy, registries and table outside the instance.
 */
package welvavex.jssi.driver.proxydriver.interfaces.totalstation;

import java.util.ArrayList;
import java.util.Collection;

import welvavex.jssi.driver.proxydriver.interfaces.ListenerRegistry;
import welvavex.jssi.driver.proxydriver.interfaces.SsiInterfaceBase;
import welvavex.jssi.driver.proxydriver.wrapped.ISsiInterfaceProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.ISsiTiltProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.ITiltChangedListenerProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.ITiltStateChangedListenerProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.LevelTiltProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.TiltStateProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.TiltStateVector;
import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.ISensor;
import welvavex.jssi.interfaces.MappingTable;
import welvavex.jssi.interfaces.totalstation.tilt.ISsiTilt;
import welvavex.jssi.interfaces.totalstation.tilt.ITiltChangedListener;
import welvavex.jssi.interfaces.totalstation.tilt.ITiltStateChangedListener;
import welvavex.jssi.interfaces.totalstation.tilt.LevelTilt;
import welvavex.jssi.interfaces.totalstation.tilt.TiltState;

public class SsiTilt extends SsiInterfaceBase<ISsiTiltProxy> implements ISsiTilt
{
	/**
	 * Built once by the static initializer and used for every TiltState conversion in both
	 * directions.
	 */
	private static final MappingTable<TiltState, TiltStateProxy> tiltStateMappingTable;

	/**
	 * Created in the constructor, so add and remove calls can rely on it being non-null once
	 * construction succeeds.
	 */
	private ListenerRegistry<ITiltChangedListener, ITiltChangedListenerProxy> tiltChangedListeners;

	private ListenerRegistry<ITiltStateChangedListener, ITiltStateChangedListenerProxy> tiltStateChangedListeners;

	static
	{
		try
		{
			MappingTable table;
			try
			{
				// A null parameter-type array and a null argument array both mean the no-argument
				// constructor.
				table = (MappingTable) ((Class) ClassResolver.resolve(65, 459, '\0')).getDeclaredConstructor(null).newInstance(null);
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
			// Assigned only after construction succeeds; if it fails, rethrow lets the error
			// escape class initialization.
			tiltStateMappingTable = table;
		}
		catch (Throwable undeclared)
		{
			throw rethrow(undeclared);
		}
	}

	// Accessors used by the helper classes that are created via reflection.
	public static ISsiInterfaceProxy proxyOf(SsiTilt tilt)
	{
		return tilt.proxy;
	}

	/**
	 * Returns the same proxy field as proxyOf; proxyFrom and proxyIn below do too.
	 */
	public static ISsiInterfaceProxy proxyFor(SsiTilt tilt)
	{
		return tilt.proxy;
	}

	public static ListenerRegistry tiltChangedListenersOf(SsiTilt tilt)
	{
		return tilt.tiltChangedListeners;
	}

	/**
	 * Hands out the shared static table itself, not a copy.
	 */
	public static MappingTable tiltStateMappingTable()
	{
		return tiltStateMappingTable;
	}

	public static ISsiInterfaceProxy proxyFrom(SsiTilt tilt)
	{
		return tilt.proxy;
	}

	public static ListenerRegistry tiltStateChangedListenersOf(SsiTilt tilt)
	{
		return tilt.tiltStateChangedListeners;
	}

	public static ISsiInterfaceProxy proxyIn(SsiTilt tilt)
	{
		return tilt.proxy;
	}

	/**
	 * @param parentSensor The parent sensor.
	 */
	public SsiTilt(ISensor parentSensor)
	{
		// The superclass constructor runs before either registry exists.
		super(parentSensor);
		try
		{
			try
			{
				Object[] args = {this};
				// Each registry is constructed with this instance as its only argument, through a
				// constructor declared as taking SsiTilt.
				tiltChangedListeners = (ListenerRegistry) ((Class) ClassResolver.resolve(65, 327, '\u9919'))
						.getDeclaredConstructor(SsiTilt.class).newInstance(args);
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
			try
			{
				Object[] args = {this};
				// Built like the tilt registry but from a different resolved class; an exception
				// from either constructor is unwrapped and rethrown, which aborts construction.
				tiltStateChangedListeners = (ListenerRegistry) ((Class) ClassResolver.resolve(65, 195, '\0'))
						.getDeclaredConstructor(SsiTilt.class).newInstance(args);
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
	
	/**
	 * Listener bookkeeping, including any handling of duplicates or nulls, is left to the
	 * registry.
	 */
	@Override
	public void addTiltStateChangedListener(ITiltStateChangedListener listener)
	{
		tiltStateChangedListeners.addListener(listener);
	}

	@Override
	public void removeTiltStateChangedListener(ITiltStateChangedListener listener)
	{
		tiltStateChangedListeners.removeListener(listener);
	}

	@Override
	public void addTiltChangedListener(ITiltChangedListener listener)
	{
		tiltChangedListeners.addListener(listener);
	}

	@Override
	public void removeTiltChangedListener(ITiltChangedListener listener)
	{
		tiltChangedListeners.removeListener(listener);
	}

	@Override
	public boolean isTiltStateSupported(TiltState tiltState)
	{
		// Converts the public TiltState to its proxy value before asking the proxy.
		return proxy.isTiltStateSupported(tiltStateMappingTable.mapKeyToValue(tiltState));
	}

	@Override
	public Collection<TiltState> listSupportedTiltStates()
	{
		// Each proxy state is mapped back to the public enum, keeping the vector's order; an empty
		// vector yields an empty new ArrayList.
		TiltStateVector list = proxy.listSupportedTiltStates();
		Collection<TiltState> result = new ArrayList<TiltState>();
		for (int i = 0; i < list.size(); i++)
		{
			TiltStateProxy value = list.get(i);
			result.add(tiltStateMappingTable.mapValueToKey(value));
		}
		return result;
	}

	@Override
	public LevelTilt getTilt()
	{
		LevelTiltProxy levelTilt = proxy.getTilt();
		// Only the tilt state needs the table; trunnion and sighting are copied below as they are.
		TiltState tiltState = tiltStateMappingTable.mapValueToKey(levelTilt.getTiltState());
		// A new LevelTilt is built on every call from the proxy's current reading.
		return new LevelTilt(tiltState, levelTilt.getTrunnion(), levelTilt.getSighting());
	}

	@Override
	public void beginGetTilt(final AsyncCallback<LevelTilt> callback)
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
				// The task constructor is (SsiTilt, AsyncCallback, Void), so the Void slot stays
				// null.
				task = ((Class) ClassResolver.resolve(65, 130, '\u6029'))
						.getDeclaredConstructor(SsiTilt.class, AsyncCallback.class, Void.class).newInstance(args);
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
			try
			{
				((Class) ClassResolver.resolve(65, 130, '\u6029')).getMethod("start", null).invoke(task, null);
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

	@Override
	public void startStreamingTiltValues()
	{
		// Goes straight to the proxy.
		proxy.startStreamingTiltValues();
	}

	@Override
	public void beginStartStreamingTiltValues(final AsyncCallback<Void> callback)
	{
		try
		{
			Object task;
			try
			{
				Object[] args = new Object[3];
				args[2] = null;
				args[1] = callback;
				args[0] = this;
				// Follows the same reflective pattern as beginGetTilt, with a class resolved from
				// different lookup arguments.
				task = ((Class) ClassResolver.resolve(65, 65, '\0'))
						.getDeclaredConstructor(SsiTilt.class, AsyncCallback.class, Void.class).newInstance(args);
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
			try
			{
				((Class) ClassResolver.resolve(65, 65, '\0')).getMethod("start", null).invoke(task, null);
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

	@Override
	public void stopStreamingTiltValues()
	{
		proxy.stopStreamingTiltValues();
	}

	@Override
	public void beginStopStreamingTiltValues(final AsyncCallback<Void> callback)
	{
		try
		{
			Object task;
			try
			{
				Object[] args = new Object[3];
				args[2] = null;
				args[1] = callback;
				args[0] = this;
				// Another task class, found with its own lookup arguments, is built with the same
				// three arguments and then started.
				task = ((Class) ClassResolver.resolve(65, 0, '\0'))
						.getDeclaredConstructor(SsiTilt.class, AsyncCallback.class, Void.class).newInstance(args);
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
			try
			{
				((Class) ClassResolver.resolve(65, 0, '\0')).getMethod("start", null).invoke(task, null);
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

	/**
	 * Does no work and does not call super.onInitialize(); the registries and table are already
	 * set up by the constructor and static initializer.
	 */
	@Override
	protected void onInitialize()
	{

	}

	// Rethrows any throwable without declaring it.
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
	{
		// The erased cast throws any Throwable without wrapping, so checked exceptions leave
		// undeclared.
		throw (T) thrown;
	}
}
