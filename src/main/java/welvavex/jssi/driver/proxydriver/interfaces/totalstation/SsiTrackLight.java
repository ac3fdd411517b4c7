/*
 * Bridges the public track light API to the proxy layer, translating each TrackLightState to and
 * from its proxy counterpart through one static mapping table built reflectively when the class
 * initializes. Synchronous calls map the argument, call the proxy and map any result back. The
 * list method does this element by element. The asynchronous get and set build a runtime-resolved
 * task from this instance, the callback and the state, then start it reflectively, rethrowing any
 * failure unchecked.
 */
package welvavex.jssi.driver.proxydriver.interfaces.totalstation;

import java.util.ArrayList;
import java.util.Collection;

import welvavex.jssi.driver.proxydriver.interfaces.SsiInterfaceBase;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.ISsiTrackLightProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.TrackLightStateProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.TrackLightStateVector;
import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.ISensor;
import welvavex.jssi.interfaces.MappingTable;
import welvavex.jssi.interfaces.totalstation.ISsiTrackLight;
import welvavex.jssi.interfaces.totalstation.TrackLightState;

/**
 * Implementation for the <code>ISsiTrackLight</code> interface
 * 
 */
public class SsiTrackLight extends SsiInterfaceBase<ISsiTrackLightProxy> implements ISsiTrackLight {
	/**
	 * Shared by all instances. Keys are public states and values are proxy states, so
	 * mapKeyToValue goes toward the proxy and mapValueToKey comes back.
	 */
	private static final MappingTable<TrackLightState, TrackLightStateProxy> trackLightStates;

	static {
		// A failure here, unwrapped and rethrown, aborts class initialization, so the JVM reports
		// it as ExceptionInInitializerError and later uses of the class fail as well.
		try {
			MappingTable table;
			try {
				// The mapping table class is resolved at runtime
				table = (MappingTable) ((Class) ClassLookup.find(71, '\u7095', 491)).getDeclaredConstructor(null).newInstance(null);
			} catch (Throwable e) {
				Throwable cause = e.getCause();
				if (cause != null) {
					throw cause;
				}
				throw e;
			}
			trackLightStates = table;
		} catch (Throwable undeclared) {
			throw rethrow(undeclared);
		}
	}

	public SsiTrackLight(ISensor sensor) {
		super(sensor);
		// Nothing else to do
	}

	@Override
	public boolean isTrackLightStateSupported(TrackLightState state) {
		return proxy.isTrackLightStateSupported(trackLightStates.mapKeyToValue(state));
	}

	@Override
	public Collection<TrackLightState> listSupportedTrackLightStates() {
		Collection<TrackLightState> trackLights = new ArrayList<TrackLightState>();
		TrackLightStateVector trackLightStateV = proxy.listSupportedTrackLightStates();
		// The vector size is narrowed to int. States are added in vector order, and an empty
		// vector yields an empty list.
		int size = (int) trackLightStateV.size();
		for (int  i = 0; i < size; i++) {
			trackLights.add(trackLightStates.mapValueToKey(trackLightStateV.get(i)));
		}

		return trackLights;
	}

	@Override
	public TrackLightState getTrackLightState() {
		TrackLightStateProxy trackLightStateProxy = proxy.getTrackLightState();
		return trackLightStates.mapValueToKey(trackLightStateProxy);
	}

	@Override
	public void beginGetTrackLightState(AsyncCallback<TrackLightState> callback) {
		try {
			Object task;
			try {
				Object[] args = new Object[3];
				// A read has no value to pass, so the third slot is null to match the Void
				// constructor parameter.
				args[2] = null;
				args[1] = callback;
				args[0] = this;
				// The asynchronous task class is resolved at runtime
				task = ((Class) ClassLookup.find(71, '\ue6af', 420))
						.getDeclaredConstructor(SsiTrackLight.class, AsyncCallback.class, Void.class).newInstance(args);
			} catch (Throwable e) {
				Throwable cause = e.getCause();
				if (cause != null) {
					throw cause;
				}
				throw e;
			}
			try {
				((Class) ClassLookup.find(71, '\ue6af', 420)).getMethod("start", null).invoke(task, null);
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
	public void setTrackLightState(TrackLightState trackLightState) {
		// The public state is translated to its proxy form before the proxy sees it.
		TrackLightStateProxy proxyTLS = trackLightStates.mapKeyToValue(trackLightState);
		proxy.setTrackLightState(proxyTLS);
	}

	@Override
	public void beginSetTrackLightState(TrackLightState trackLightState, AsyncCallback<Void> callback) {
		try {
			Object task;
			try {
				Object[] args = new Object[3];
				// The public state is handed to the task unmapped; unlike setTrackLightState, no
				// proxy translation happens in this method.
				args[2] = trackLightState;
				args[1] = callback;
				args[0] = this;
				// The asynchronous task class is resolved at runtime
				task = ((Class) ClassLookup.find(71, '\0', 349))
						.getDeclaredConstructor(SsiTrackLight.class, AsyncCallback.class, TrackLightState.class)
						.newInstance(args);
			} catch (Throwable e) {
				Throwable cause = e.getCause();
				if (cause != null) {
					throw cause;
				}
				throw e;
			}
			try {
				((Class) ClassLookup.find(71, '\0', 349)).getMethod("start", null).invoke(task, null);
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
	 * Throws the given Throwable without a checked-exception declaration. The return type exists
	 * only so callers can write throw rethrow(...).
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

}
