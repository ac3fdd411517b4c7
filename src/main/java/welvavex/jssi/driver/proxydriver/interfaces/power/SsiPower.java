/*
 * Adapts a sensor's power interface proxy to the public ISsiPower API: each power source the proxy
 * reports is passed to wrapPowerSource. That method picks a concrete public IPowerSource class by
 * source type, builds it reflectively and translates proxy enum values back through the static
 * mapping tables. The synchronous getters call the proxy and wrap the result at once. The begin
 * methods hand the callback to a reflectively created object and invoke its start method. Listener
 * registration is delegated to a registry built in the constructor, and every reflective step
 * unwraps the cause of a failure and rethrows it unchecked through rethrow.
 */
package welvavex.jssi.driver.proxydriver.interfaces.power;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import welvavex.jssi.driver.proxydriver.interfaces.SsiInterfaceBase;
import welvavex.jssi.driver.proxydriver.interfaces.ListenerRegistry;
import welvavex.jssi.driver.proxydriver.interfaces.gnss.satellites.SatelliteDataLoader;
import welvavex.jssi.driver.proxydriver.wrapped.BatteryChargingStateProxy;
import welvavex.jssi.driver.proxydriver.wrapped.BatteryStateProxy;
import welvavex.jssi.driver.proxydriver.wrapped.ExternalPowerStateProxy;
import welvavex.jssi.driver.proxydriver.wrapped.ICurrentPowerSourceChangedListenerProxy;
import welvavex.jssi.driver.proxydriver.wrapped.IExternalPowerProxy;
import welvavex.jssi.driver.proxydriver.wrapped.IInternalBatteryProxy;
import welvavex.jssi.driver.proxydriver.wrapped.IPowerSourceProxy;
import welvavex.jssi.driver.proxydriver.wrapped.IPowerSourceVector;
import welvavex.jssi.driver.proxydriver.wrapped.IRadioBatteryProxy;
import welvavex.jssi.driver.proxydriver.wrapped.ISsiInterfaceProxy;
import welvavex.jssi.driver.proxydriver.wrapped.ISsiPowerProxy;
import welvavex.jssi.driver.proxydriver.wrapped.PowerSourceTypeProxy;
import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.ISensor;
import welvavex.jssi.interfaces.InvalidParameterException;
import welvavex.jssi.interfaces.MappingTable;
import welvavex.jssi.interfaces.power.BatteryChargingState;
import welvavex.jssi.interfaces.power.BatteryState;
import welvavex.jssi.interfaces.power.ExternalPowerState;
import welvavex.jssi.interfaces.power.ICurrentPowerSourceChangedListener;
import welvavex.jssi.interfaces.power.IPowerSource;
import welvavex.jssi.interfaces.power.ISsiPower;
import welvavex.jssi.interfaces.power.PowerSourceType;

public class SsiPower extends SsiInterfaceBase<ISsiPowerProxy> implements ISsiPower {

	/**
	 * Created once in the constructor with this instance as its argument; add and remove calls
	 * forward to it, so it is set for every instance whose construction completed.
	 */
	private ListenerRegistry<ICurrentPowerSourceChangedListener, ICurrentPowerSourceChangedListenerProxy> listenerDispatcher;

	/**
	 * Each table pairs a public enum with its proxy counterpart, and wrapPowerSource calls
	 * mapValueToKey on them to turn proxy values into public ones; they are shared by all
	 * instances and assigned only in the static block.
	 */
	protected static final MappingTable<BatteryState, BatteryStateProxy> batteryStates;
	protected static final MappingTable<BatteryChargingState, BatteryChargingStateProxy> chargingStates;
	protected static final MappingTable<PowerSourceType, PowerSourceTypeProxy> sourceTypes;
	protected static final MappingTable<ExternalPowerState, ExternalPowerStateProxy> externalStates;

	// The mapping tables are instantiated from classes resolved at runtime
	static {
		try {
			// Runs first so the decoding fields are set before anything else; the fields declared
			// further down have no initializers except callIndex, so Java's textual initialization
			// order leaves these values in place.
			initStaticState();
			MappingTable batteryTable;
			try {
				// A reflective constructor wraps whatever the constructor throws in an exception
				// whose cause is the real error, so this catch, like each like it below, throws
				// that cause when present and otherwise the caught throwable itself.
				batteryTable = (MappingTable) ((Class) SatelliteDataLoader.resolveClass('\u4d5c', 297, 59)).getDeclaredConstructor().newInstance();
			} catch (Throwable e) {
				Throwable cause = e.getCause();
				if (cause != null) {
					throw cause;
				}
				throw e;
			}
			batteryStates = batteryTable;
			MappingTable chargingTable;
			try {
				chargingTable = (MappingTable) ((Class) SatelliteDataLoader.resolveClass('\0', 238, 59)).getDeclaredConstructor().newInstance();
			} catch (Throwable e) {
				Throwable cause = e.getCause();
				if (cause != null) {
					throw cause;
				}
				throw e;
			}
			chargingStates = chargingTable;
			MappingTable sourceTypeTable;
			try {
				sourceTypeTable = (MappingTable) ((Class) SatelliteDataLoader.resolveClass('\ufc42', 179, 59)).getDeclaredConstructor().newInstance();
			} catch (Throwable e) {
				Throwable cause = e.getCause();
				if (cause != null) {
					throw cause;
				}
				throw e;
			}
			sourceTypes = sourceTypeTable;
			MappingTable externalTable;
			try {
				externalTable = (MappingTable) ((Class) SatelliteDataLoader.resolveClass('\u79c2', 120, 59)).getDeclaredConstructor().newInstance();
			} catch (Throwable e) {
				Throwable cause = e.getCause();
				if (cause != null) {
					throw cause;
				}
				throw e;
			}
			externalStates = externalTable;
		} catch (Throwable thrown) {
			// A failure creating any table aborts class initialization, after which the class
			// cannot be used.
			throw rethrow(thrown);
		}
	}

	/**
	 * Returns the proxy held by the base class for the given instance; a null argument throws
	 * NullPointerException.
	 */
	public static ISsiInterfaceProxy getInterfaceProxy(SsiPower ssiInterface) {
		return ssiInterface.proxy;
	}

	/**
	 * Gives the same result as getInterfaceProxy.
	 */
	public static ISsiInterfaceProxy getInterfaceProxyOf(SsiPower ssiInterface) {
		return ssiInterface.proxy;
	}

	/**
	 * Exposes the private conversion to other classes with the same rules, including
	 * InvalidParameterException for an unsupported source type.
	 */
	public static IPowerSource toPowerSource(IPowerSourceProxy proxy) {
		return wrapPowerSource(proxy);
	}

	public SsiPower(ISensor ownerSensor) {
		super(ownerSensor);
		try {
			ListenerRegistry dispatcher;
			try {
				Object[] args = { this };
				// The registry class is resolved at runtime and built through a constructor taking
				// the owning SsiPower, which receives this instance before listenerDispatcher is
				// assigned.
				dispatcher = (ListenerRegistry) ((Class) SatelliteDataLoader.resolveClass('\u3664', 0, 59)).getDeclaredConstructor(SsiPower.class).newInstance(args);
			} catch (Throwable e) {
				Throwable cause = e.getCause();
				if (cause != null) {
					throw cause;
				}
				throw e;
			}
			this.listenerDispatcher = dispatcher;
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	@Override
	public void addCurrentPowerSourceChangedListener(ICurrentPowerSourceChangedListener value) {
		// Delegates to the registry, so duplicate or null listeners are handled by its rules.
		listenerDispatcher.addListener(value);
	}

	@Override
	public void removeCurrentPowerSourceChangedListener(ICurrentPowerSourceChangedListener value) {
		listenerDispatcher.removeListener(value);
	}

	@Override
	public IPowerSource getCurrentPowerSource() {
		// Both the proxy call and the conversion run on the caller's thread, and an unsupported
		// source type surfaces as InvalidParameterException.
		IPowerSourceProxy proxy = this.proxy.getCurrentPowersource();
		return wrapPowerSource(proxy);
	}

	@Override
	public void beginGetCurrentPowerSource(AsyncCallback<IPowerSource> callback) {
		try {
			Object asyncCall;
			try {
				// The third constructor parameter is typed Void, so null is the only value that
				// can be passed for it.
				Object[] args = new Object[] { this, callback, null };
				asyncCall = ((Class) PowerDriverLoader.resolveClass(637, '\0', 59)).getDeclaredConstructor(SsiPower.class, AsyncCallback.class, Void.class)
						.newInstance(args);
			} catch (Throwable e) {
				Throwable cause = e.getCause();
				if (cause != null) {
					throw cause;
				}
				throw e;
			}
			// The class is resolved again with the same arguments, and its public no-argument
			// start method is invoked on the object just built; this method returns once start
			// returns, leaving the callback to that object.
			try {
				((Class) PowerDriverLoader.resolveClass(637, '\0', 59)).getMethod("start").invoke(asyncCall);
			} catch (Throwable e) {
				Throwable cause = e.getCause();
				if (cause != null) {
					throw cause;
				}
				throw e;
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	@Override
	public Collection<IPowerSource> getPowerSources() {
		// A new list is built on each call, so callers may change it without affecting the proxy's
		// vector, and an empty vector yields an empty list.
		List<IPowerSource> list = new ArrayList<IPowerSource>();
		IPowerSourceVector vector = this.proxy.getPowerSources();
		// If any source has an unsupported type, wrapPowerSource throws and the partly filled list
		// is discarded.
		for (int i = 0; i < vector.size(); i++) {
			IPowerSourceProxy proxy = vector.get(i);
			list.add(wrapPowerSource(proxy));
		}

		return list;
	}

	@Override
	public void beginGetPowerSources(AsyncCallback<Collection<IPowerSource>> callback) {
		try {
			Object asyncCall;
			try {
				// Uses the same two-step pattern as beginGetCurrentPowerSource, with a different
				// class resolved for the collection result.
				Object[] args = new Object[] { this, callback, null };
				asyncCall = ((Class) PowerDriverLoader.resolveClass(578, '\0', 59)).getDeclaredConstructor(SsiPower.class, AsyncCallback.class, Void.class)
						.newInstance(args);
			} catch (Throwable e) {
				Throwable cause = e.getCause();
				if (cause != null) {
					throw cause;
				}
				throw e;
			}
			try {
				((Class) PowerDriverLoader.resolveClass(578, '\0', 59)).getMethod("start").invoke(asyncCall);
			} catch (Throwable e) {
				Throwable cause = e.getCause();
				if (cause != null) {
					throw cause;
				}
				throw e;
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	/**
	 * Sets the state decodeString reads; useFirstPath set to true sends decodeString down its
	 * byte-reversal path.
	 */
	static void initStaticState() {
		decodeTable = new char[] {};
		useFirstPath = true;
		useDefaultDecode = true;
		decodeOffset = 189;
	}

	/**
	 * Chooses the concrete public type by comparing the proxy's source type against enum constants
	 * by identity, so exactly one branch returns or the method throws.
	 */
	private static IPowerSource wrapPowerSource(IPowerSourceProxy proxy) {
		try {
			PowerSourceTypeProxy sourceType = proxy.getPowerSourceType();
			if (sourceType == PowerSourceTypeProxy.PST_InternalBattery) {
				IInternalBatteryProxy battery = IPowerSourceProxy.getInternalBattery(proxy);
				int batteryLevel = battery.getLevel();
				// The level is passed on unchanged as an int; only the battery state and charging
				// state are translated through the tables.
				BatteryState batteryState = batteryStates.mapValueToKey(battery.getBatteryState());
				BatteryChargingState chargingState = chargingStates.mapValueToKey(battery.getBatteryChargingState());
				try {
					Object[] args = new Object[] { batteryLevel, batteryState, chargingState };
					return (IPowerSource) ((Class) SatelliteDataLoader.resolveClass('\u4f6c', 406, 50))
							.getDeclaredConstructor(int.class, BatteryState.class, BatteryChargingState.class)
							.newInstance(args);
				} catch (Throwable e) {
					Throwable cause = e.getCause();
					if (cause != null) {
						throw cause;
					}
					throw e;
				}
			}

			// A radio battery carries the same three values as an internal battery but is built
			// from a different resolved class.
			if (sourceType == PowerSourceTypeProxy.PST_RadioBattery) {
				IRadioBatteryProxy battery = IPowerSourceProxy.getRadioBattery(proxy);
				int batteryLevel = battery.getLevel();
				BatteryState batteryState = batteryStates.mapValueToKey(battery.getBatteryState());
				BatteryChargingState chargingState = chargingStates.mapValueToKey(battery.getBatteryChargingState());
				try {
					Object[] args = new Object[] { batteryLevel, batteryState, chargingState };
					return (IPowerSource) ((Class) SatelliteDataLoader.resolveClass('\u705e', 356, 50))
							.getDeclaredConstructor(int.class, BatteryState.class, BatteryChargingState.class)
							.newInstance(args);
				} catch (Throwable e) {
					Throwable cause = e.getCause();
					if (cause != null) {
						throw cause;
					}
					throw e;
				}
			}

			// External power has no level or charging state, so only the mapped external state
			// goes to a one-argument constructor.
			if (sourceType == PowerSourceTypeProxy.PST_ExternalPower) {
				lastIndex = (callIndex + 91) % 128;
				IExternalPowerProxy external = IPowerSourceProxy.getExternalPower(proxy);
				ExternalPowerState state = externalStates.mapValueToKey(external.getExternalPowerState());
				try {
					Object[] args = { state };
					return (IPowerSource) ((Class) SatelliteDataLoader.resolveClass('\u1a12', 456, 50))
							.getDeclaredConstructor(ExternalPowerState.class).newInstance(args);
				} catch (Throwable e) {
					Throwable cause = e.getCause();
					if (cause != null) {
						throw cause;
					}
					throw e;
				}
			}

			// Any other source type, or a null one, ends here with InvalidParameterException and
			// error code -1.
			throw new InvalidParameterException(decodeString(null, null, "", 127).intern(), -1);
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	/**
	 * Holds the state for decodeString: the lookup table, a value subtracted from each looked-up
	 * char, and two flags choosing its path, all set by initStaticState.
	 */
	private static char[] decodeTable;
	private static int decodeOffset;
	private static boolean useFirstPath;
	/**
	 * lastIndex and callIndex are counters that decodeString and wrapPowerSource update modulo
	 * 128.
	 */
	private static int lastIndex;
	private static int callIndex = 1;
	private static boolean useDefaultDecode;

	// Decodes an encoded string through the lookup table
	private static String decodeString(String leftText, int[] indices, String cipherText, int delta) {
		try {
			int entryStep = callIndex;
			lastIndex = (entryStep + 65) % 128;
			if ((entryStep + 65) % 2 != 0) {
			}
			// The text is taken as ISO-8859-1 bytes, one byte per char.
			byte[] encBytes = cipherText.getBytes("ISO-8859-1");
			char[] decodeTable = SsiPower.decodeTable;
			int offset = SsiPower.decodeOffset;
			boolean flag = useFirstPath == true;
			if (flag != true) {
				flag = useDefaultDecode == false;
				if (flag == true) {
					int len = ((Object[]) null).length;
					char[] out = new char[len];
					for (int i = 0; i < len; ++i) {
						int loopStep = callIndex;
						lastIndex = (loopStep + 35) % 128;
						if ((loopStep + 35) % 2 != 0) {
							out[i] = (char) (decodeTable[((int[]) null)[(len - 1) - i] - 127] - offset);
							continue;
						}
						out[i] = (char) (decodeTable[((int[]) null)[(len - 1) - i] - 127] - offset);
					}
					return new String(out);
				}
				int len = ((Object[]) null).length;
				char[] out = new char[len];
				for (int i = 0; i < len; ++i) {
					int loopStep = callIndex;
					lastIndex = (loopStep + 27) % 128;
					if ((loopStep + 27) % 2 != 0) {
						out[i] = (char) (decodeTable[((char[]) null)[len - 1 - i] - 127] - offset);
					} else {
						out[i] = (char) (decodeTable[((char[]) null)[len - 1 - i] - 127] - offset);
					}
				}
				return new String(out);
			}
			int tailStep = lastIndex;
			callIndex = (tailStep + 123) % 128;
			if ((tailStep + 123) % 2 == 0) {
			}
			// The output is the input reversed and mapped: out[i] comes from the byte at len-1-i,
			// looked up at 127 plus that signed byte, minus decodeOffset; with three bytes, out[0]
			// uses encBytes[2] and out[2] uses encBytes[0].
			int len = encBytes.length;
			char[] out = new char[len];
			for (int i = 0; i < len; ++i) {
				int loopStep = lastIndex;
				callIndex = (loopStep + 105) % 128;
				if ((loopStep + 105) % 2 == 0) {
					out[i] = (char) (decodeTable[127 + encBytes[(len - 1) - i]] - offset);
				} else {
					out[i] = (char) (decodeTable[127 + encBytes[(len - 1) - i]] - offset);
				}
			}
			return new String(out);
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	// Rethrows any throwable without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The cast to T is erased, so any throwable, checked or not, leaves here unchanged;
		// callers write throw rethrow(x) so the compiler treats that path as ending, since this
		// method never returns normally.
		throw (T) thrown;
	}
}
