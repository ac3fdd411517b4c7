/*
 * Adapts the total station's tracking functions to the proxy layer: supported modes, target
 * checks, start and stop, current state, and two kinds of listeners. Modes and states are
 * translated between public and proxy types through two static mapping tables, built reflectively
 * at class initialization. Each instance also owns two listener registries, built reflectively in
 * its constructor with this instance passed in, and listener add and remove calls go to those
 * registries. The begin methods create and start runtime-resolved task objects, and reflective
 * failures are unwrapped to their cause and rethrown unchecked.
 */
package welvavex.jssi.driver.proxydriver.interfaces.totalstation;

import java.util.ArrayList;
import java.util.Collection;

import welvavex.jssi.driver.proxydriver.interfaces.ListenerRegistry;
import welvavex.jssi.driver.proxydriver.interfaces.SsiInterfaceBase;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.ISsiTrackingProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.ITargetProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.ITrackingObservationsListenerProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.ITrackingStateChangedListenerProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.TrackingModeProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.TrackingModeVector;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.TrackingStateProxy;
import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.ISensor;
import welvavex.jssi.interfaces.MappingTable;
import welvavex.jssi.interfaces.totalstation.observations.ISsiTracking;
import welvavex.jssi.interfaces.totalstation.observations.ITrackingObservationsListener;
import welvavex.jssi.interfaces.totalstation.observations.ITrackingStateChangedListener;
import welvavex.jssi.interfaces.totalstation.observations.TrackingMode;
import welvavex.jssi.interfaces.totalstation.observations.TrackingState;
import welvavex.jssi.interfaces.totalstation.targets.ITarget;

/**
 * Implementation for the <code>ISsiTracking</code> interface
 * 
 */
public class SsiTracking extends SsiInterfaceBase<ISsiTrackingProxy> implements ISsiTracking {
	/**
	 * Shared by all instances. mapKeyToValue turns a public value into its proxy form and
	 * mapValueToKey does the reverse.
	 */
	private static final MappingTable<TrackingState, TrackingStateProxy> trackingStates;
	private static final MappingTable<TrackingMode, TrackingModeProxy> trackingModes;

	/**
	 * Per-instance registries, assigned only after super(sensor) returns, so they are still null
	 * while the base constructor runs.
	 */
	private ListenerRegistry<ITrackingObservationsListener, ITrackingObservationsListenerProxy> trackingObservationsListeners;
	private ListenerRegistry<ITrackingStateChangedListener, ITrackingStateChangedListenerProxy> trackingStateListeners;

	static {
		// Both tables are built in one guarded block. A failure in either aborts class
		// initialization and surfaces as ExceptionInInitializerError.
		try {
			MappingTable stateTable;
			try {
				// The mapping table classes are resolved at runtime
				stateTable = (MappingTable) ((Class) ClassLookup.find(69, '\ub417', 0)).getDeclaredConstructor(null).newInstance(null);
			} catch (Throwable e) {
				Throwable cause = e.getCause();
				if (cause != null) {
					throw cause;
				}
				throw e;
			}
			trackingStates = stateTable;
			MappingTable modeTable;
			try {
				modeTable = (MappingTable) ((Class) ClassLocator.find(69, 670, '\0')).getDeclaredConstructor(null).newInstance(null);
			} catch (Throwable e) {
				Throwable cause = e.getCause();
				if (cause != null) {
					throw cause;
				}
				throw e;
			}
			trackingModes = modeTable;
		} catch (Throwable undeclared) {
			throw rethrow(undeclared);
		}
	}

	public SsiTracking(ISensor sensor) {
		super(sensor);
		try {
			ListenerRegistry observationsRegistry;
			try {
				// An exception from building either registry escapes the constructor, so the
				// caller never receives an instance missing a registry.
				Object[] args = {this};
				// The listener registry classes are resolved at runtime
				observationsRegistry = (ListenerRegistry) ((Class) ClassLookup.find(69, '\0', 209)).getDeclaredConstructor(SsiTracking.class).newInstance(args);
			} catch (Throwable e) {
				Throwable cause = e.getCause();
				if (cause != null) {
					throw cause;
				}
				throw e;
			}
			trackingObservationsListeners = observationsRegistry;
			ListenerRegistry stateRegistry;
			try {
				Object[] args = {this};
				stateRegistry = (ListenerRegistry) ((Class) ClassLookup.find(69, '\u5c32', 69)).getDeclaredConstructor(SsiTracking.class).newInstance(args);
			} catch (Throwable e) {
				Throwable cause = e.getCause();
				if (cause != null) {
					throw cause;
				}
				throw e;
			}
			trackingStateListeners = stateRegistry;
		} catch (Throwable undeclared) {
			throw rethrow(undeclared);
		}
	}

	/**
	 * Does nothing; all per-instance setup is done in the constructor.
	 */
	@Override
	protected void onInitialize() {
		// empty implementation
	}

	@Override
	public Collection<TrackingMode> listSupportedTrackingModes() {
		Collection<TrackingMode> modes = new ArrayList<TrackingMode>();

		TrackingModeVector modesV = this.proxy.listSupportedTrackingModes();
		// The size is narrowed to int. Each proxy mode is mapped back in vector order, and an
		// empty vector yields an empty list.
		int size = (int) modesV.size();
		for (int i = 0; i < size; i++) {
			modes.add(trackingModes.mapValueToKey(modesV.get(i)));
		}

		return modes;
	}

	@Override
	public boolean isTrackingModeSupported(TrackingMode trackingMode) {
		return this.proxy.isTrackingModeSupported(trackingModes.mapKeyToValue(trackingMode));
	}

	@Override
	public boolean isTargetSupported(ITarget target, TrackingMode trackingMode) {
		// The target must really be an ITargetProxy, or the cast throws ClassCastException before
		// the proxy is reached. The mode is mapped to its proxy form first.
		return this.proxy.isTargetSupported((ITargetProxy) target, trackingModes.mapKeyToValue(trackingMode));
	}

	@Override
	public boolean isTargetSupported(ITarget target) {
		// Same cast precondition as the overload above, but no mode is checked.
		return this.proxy.isTargetSupported((ITargetProxy) target);
	}

	@Override
	public void startTracking() {
		this.proxy.startTracking();
	}

	@Override
	public void startTracking(TrackingMode trackingMode) {
		this.proxy.startTracking(trackingModes.mapKeyToValue(trackingMode));
	}

	@Override
	public void stopTracking() {
		this.proxy.stopTracking();
	}
	
	@Override
	public void addTrackingObservationsListener(ITrackingObservationsListener listener) {
		// This class keeps no listener list of its own; the registry, typed with both the public
		// and proxy listener types, does the bookkeeping.
		this.trackingObservationsListeners.addListener(listener);
	}

	@Override
	public void removeTrackingObservationsListener(ITrackingObservationsListener listener) {
		this.trackingObservationsListeners.removeListener(listener);
	}

	@Override
	public void addTrackingStateChangedListener(ITrackingStateChangedListener listener) {
		this.trackingStateListeners.addListener(listener);
	}

	@Override
	public void removeTrackingStateChangedListener(ITrackingStateChangedListener listener) {
		this.trackingStateListeners.removeListener(listener);
	}

	@Override
	public TrackingState getTrackingState() {
		// The proxy's state is translated back to the public TrackingState before it is returned.
		return trackingStates.mapValueToKey(this.proxy.getTrackingState());
	}

	@Override
	public void beginStartTracking(AsyncCallback<Void> callback) {
		try {
			Object task;
			try {
				Object[] args = new Object[3];
				// No mode is given, so the third slot is null under a Void parameter type, the
				// same as in beginStopTracking.
				args[2] = null;
				args[1] = callback;
				args[0] = this;
				// The asynchronous task class is resolved at runtime
				task = ((Class) ClassLocator.find(69, 601, '\0'))
						.getDeclaredConstructor(SsiTracking.class, AsyncCallback.class, Void.class).newInstance(args);
			} catch (Throwable e) {
				Throwable cause = e.getCause();
				if (cause != null) {
					throw cause;
				}
				throw e;
			}
			try {
				((Class) ClassLocator.find(69, 601, '\0')).getMethod("start", null).invoke(task, null);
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
	public void beginStartTracking(TrackingMode trackingMode, AsyncCallback<Void> callback) {
		try {
			Object task;
			try {
				Object[] args = new Object[3];
				// The public TrackingMode goes to the task unmapped, unlike
				// startTracking(TrackingMode), which translates it through trackingModes first.
				args[2] = trackingMode;
				args[1] = callback;
				args[0] = this;
				// The asynchronous task class is resolved at runtime
				task = ((Class) ClassLocator.find(70, 531, '\0'))
						.getDeclaredConstructor(SsiTracking.class, AsyncCallback.class, TrackingMode.class)
						.newInstance(args);
			} catch (Throwable e) {
				Throwable cause = e.getCause();
				if (cause != null) {
					throw cause;
				}
				throw e;
			}
			try {
				((Class) ClassLocator.find(70, 531, '\0')).getMethod("start", null).invoke(task, null);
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
	public void beginStopTracking(AsyncCallback<Void> callback) {
		try {
			Object task;
			try {
				Object[] args = new Object[3];
				// Stopping takes no value, so the third slot stays null for the Void constructor
				// parameter.
				args[2] = null;
				args[1] = callback;
				args[0] = this;
				// The asynchronous task class is resolved at runtime
				task = ((Class) ClassLocator.find(69, 462, '\0'))
						.getDeclaredConstructor(SsiTracking.class, AsyncCallback.class, Void.class).newInstance(args);
			} catch (Throwable e) {
				Throwable cause = e.getCause();
				if (cause != null) {
					throw cause;
				}
				throw e;
			}
			try {
				((Class) ClassLocator.find(69, 462, '\0')).getMethod("start", null).invoke(task, null);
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
	 * Throws the given Throwable unchecked through an erased cast. The return type only lets
	 * callers write throw rethrow(...).
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

}
