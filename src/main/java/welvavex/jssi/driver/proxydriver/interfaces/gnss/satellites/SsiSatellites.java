/*
 * Adapts the sensor's satellite interface from the wrapped proxy layer to the public
 * ISsiSatellites API. It translates enum values in both directions through two static mapping
 * tables and wraps proxy objects in public objects. Synchronous methods forward straight to the
 * inherited proxy field. Each begin method builds a transaction object from a class resolved at
 * runtime, passes it this instance, the callback and any argument, and then calls its start
 * method. Satellites and mask parameters passed in must be ProxyHolder instances so their
 * underlying proxies can be extracted.
 */
package welvavex.jssi.driver.proxydriver.interfaces.gnss.satellites;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import welvavex.jssi.driver.proxydriver.interfaces.ListenerRegistry;
import welvavex.jssi.driver.proxydriver.interfaces.ProxyHolder;
import welvavex.jssi.driver.proxydriver.interfaces.SsiInterfaceBase;
import welvavex.jssi.driver.proxydriver.interfaces.gnss.rtxquickstart.RtxKeyLoader;
import welvavex.jssi.driver.proxydriver.wrapped.ISsiInterfaceProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.ISatelliteMaskParameterProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.ISatelliteProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.ISatelliteUpdateListenerProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.ISatelliteVector;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.ISsiSatellitesProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.SatelliteContainerProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.SatelliteMaskParameterTypeProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.SatelliteMaskParameterTypeVector;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.SatelliteMaskProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.SatelliteTypeProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.SatelliteTypeVector;
import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.ISensor;
import welvavex.jssi.interfaces.MappingTable;
import welvavex.jssi.interfaces.SsiException;
import welvavex.jssi.interfaces.gnss.satellites.ISatellite;
import welvavex.jssi.interfaces.gnss.satellites.ISatelliteMaskParameter;
import welvavex.jssi.interfaces.gnss.satellites.ISatelliteUpdateListener;
import welvavex.jssi.interfaces.gnss.satellites.ISsiSatellites;
import welvavex.jssi.interfaces.gnss.satellites.SatelliteContainer;
import welvavex.jssi.interfaces.gnss.satellites.SatelliteMask;
import welvavex.jssi.interfaces.gnss.satellites.SatelliteMaskParameterType;
import welvavex.jssi.interfaces.gnss.satellites.SatelliteType;

/**
 * Implementation of the ISsiSatellites interface.
 */
public class SsiSatellites extends SsiInterfaceBase<ISsiSatellitesProxy> implements ISsiSatellites
{

	// Character table used by decodeString.
	private static char[] stringTable;

	/**
	 * Translates between public mask parameter types (keys) and proxy mask parameter types
	 * (values); mapKeyToValue goes toward the sensor and mapValueToKey comes back from it.
	 */
	private static final MappingTable<SatelliteMaskParameterType, SatelliteMaskParameterTypeProxy>
		satelliteMaskParameterTypeMapping;

	/**
	 * Same two-way translation for satellite types, used by listSupportedSatelliteTypes and
	 * isSupported(SatelliteType).
	 */
	private static final MappingTable<SatelliteType, SatelliteTypeProxy> satelliteTypeMapping;

	// The mapping tables are instantiated from classes resolved at runtime.
	static
	{
		// Runs once when the class loads; any failure leaves as the original throwable through
		// rethrow, so class initialization fails and neither table is usable.
		try
		{
			// The character table is filled before anything else so that decodeString can read
			// from it later.
			initStringTable();
			MappingTable<SatelliteMaskParameterType, SatelliteMaskParameterTypeProxy> maskParameterTable;
			try
			{
				// The table is created through the no-argument constructor of a class returned by
				// ReflectiveResourceLoader.invokeBridge.
				maskParameterTable = (MappingTable<SatelliteMaskParameterType, SatelliteMaskParameterTypeProxy>) ((Class) ReflectiveResourceLoader.invokeBridge(670, 74, '\0'))
					.getDeclaredConstructor().newInstance();
			}
			catch (Throwable e)
			{
				// Reflective construction wraps errors thrown inside the constructor, so the cause
				// is rethrown to surface the real error; a reflective error with no cause is
				// thrown as it is. Every try block of this shape below works the same way.
				Throwable cause = e.getCause();
				if (cause != null)
				{
					throw cause;
				}
				throw e;
			}
			// A local is used because a static final field must be assigned exactly once, and only
			// after construction has succeeded.
			satelliteMaskParameterTypeMapping = maskParameterTable;
			MappingTable<SatelliteType, SatelliteTypeProxy> typeTable;
			try
			{
				typeTable = (MappingTable<SatelliteType, SatelliteTypeProxy>) ((Class) ReflectiveResourceLoader.invokeBridge(448, 74, '\0'))
					.getDeclaredConstructor().newInstance();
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
			satelliteTypeMapping = typeTable;
		}
		catch (Throwable thrown)
		{
			// rethrow lets checked throwables leave the static block without being declared.
			throw rethrow(thrown);
		}
	}

	/**
	 * Static accessor that lets other classes reach the private registry of a given instance.
	 */
	public static ListenerRegistry getListenerSet(SsiSatellites satellites)
	{
		return satellites.listenerSet;
	}

	/**
	 * Returns the same inherited proxy field as getSatellitesProxy, typed as the base proxy
	 * interface.
	 */
	public static ISsiInterfaceProxy getInterfaceProxy(SsiSatellites satellites)
	{
		return satellites.proxy;
	}

	public static ISsiInterfaceProxy getSatellitesProxy(SsiSatellites satellites)
	{
		return satellites.proxy;
	}

	/**
	 * After base construction, the listener registry is built from a runtime-resolved class whose
	 * constructor takes this SsiSatellites, binding the registry to this instance.
	 */
	public SsiSatellites(ISensor sensor)
	{
		super(sensor);
		try
		{
			ListenerRegistry<ISatelliteUpdateListener, ISatelliteUpdateListenerProxy> registry;
			try
			{
				// The registry receives this while listenerSet is still null; the field is
				// assigned only once the constructor returns.
				registry = (ListenerRegistry<ISatelliteUpdateListener, ISatelliteUpdateListenerProxy>) ((Class) ReflectiveResourceLoader.invokeBridge(74, 75, '\0'))
					.getDeclaredConstructor(SsiSatellites.class).newInstance(this);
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
			listenerSet = registry;
		}
		catch (Throwable thrown)
		{
			throw rethrow(thrown);
		}
	}

	/**
	 * Determines which satellite mask parameter types are supported by the sensor.
	 *
	 * @return A list of SatelliteMaskParameterTypes that are supported for masking out unwanted satellites.
	 */
	@Override
	public Collection<SatelliteMaskParameterType> listSupportedSatelliteMaskParameterTypes() {
		// Each proxy element at index 0 to size-1 is mapped back to its public type, so order is
		// kept and an empty vector gives an empty list.
		SatelliteMaskParameterTypeVector supportedParamsProxy = proxy.listSupportedSatelliteMaskParameterTypes();
		Collection<SatelliteMaskParameterType> supportedParams = new ArrayList<>();

		for (int i = 0; i < supportedParamsProxy.size(); i++) {
			SatelliteMaskParameterTypeProxy proxyVal = supportedParamsProxy.get(i);
			SatelliteMaskParameterType resVal = satelliteMaskParameterTypeMapping.mapValueToKey(proxyVal);
			supportedParams.add(resVal);
		}

		return supportedParams;
	}

	/**
	 * Determines which satellite types are supported by the sensor.
	 *
	 * @return A list of SatelliteTypes that are supported.
	 */
	@Override
	public Collection<SatelliteType> listSupportedSatelliteTypes() {
		// Same conversion as for mask parameter types, here over the proxy satellite type vector.
		SatelliteTypeVector supportedTypesProxy = proxy.listSupportedSatelliteTypes();
		Collection<SatelliteType> resVal = new ArrayList<SatelliteType>();

		for (int i = 0; i < supportedTypesProxy.size(); i++) {
			SatelliteTypeProxy proxyVal = supportedTypesProxy.get(i);
			SatelliteType resVal1 = satelliteTypeMapping.mapValueToKey(proxyVal);
			resVal.add(resVal1);
		}

		return resVal;
	}

	/**
	 * Returns whether or nor a satellite mask parameter type is supported by the sensor.
	 *
	 * @param maskParameterType satellite mask parameter type that is checked for support
	 *
	 * @return true, if the satellite mask parameter type is supported by the sensor, false, otherwise.
	 */
	@Override
	public boolean isSupported(SatelliteMaskParameterType maskParameterType) {
		// The public type is mapped to its proxy value before the sensor is asked, because the
		// proxy only understands proxy types.
		SatelliteMaskParameterTypeProxy smptp = satelliteMaskParameterTypeMapping.mapKeyToValue(maskParameterType);
		return proxy.isSupported(smptp);
	}

	/**
	 * Sets the satellite mask (only the satellites that are provided will be tracked).
	 *
	 * @param mask      satellite mask
	 * @param callback  transaction result handler
	 */
	@Override
	public void beginSetSatelliteMask(final SatelliteMask mask, final AsyncCallback<Void> callback) {
		// The transaction object is constructed with this instance, the callback and the mask,
		// then started; the method returns once start returns, and the callback is handed to the
		// transaction.
		try {
			Object setSatelliteMask;
			try {
				// The class is resolved again with the same arguments when start is looked up, so
				// both calls refer to the same transaction class.
				setSatelliteMask = ((Class) ReflectiveResourceLoader.invokeBridge(374, 74, '\uacb7'))
					.getDeclaredConstructor(SsiSatellites.class, AsyncCallback.class, SatelliteMask.class)
					.newInstance(this, callback, mask);
			} catch (Throwable e) {
				Throwable cause = e.getCause();
				if (cause != null) {
					throw cause;
				}
				throw e;
			}
			// start is looked up as a public no-argument method and invoked on the new
			// transaction; its failures are unwrapped like those of construction.
			try {
				((Class) ReflectiveResourceLoader.invokeBridge(374, 74, '\uacb7')).getMethod("start").invoke(setSatelliteMask);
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
	 * Starts the satellite data streaming from the sensor.
	 * @param callback  transaction result handler
	 */
	@Override
	public void beginStartSatelliteStreaming(final AsyncCallback<Void> callback)
	{
		try
		{
			Object startSatelliteStreaming;
			try
			{
				// Operations with no argument still use the three-parameter constructor, with the
				// third parameter typed Void and passed null.
				startSatelliteStreaming = ((Class) ReflectiveResourceLoader.invokeBridge(300, 74, '\udecb'))
					.getDeclaredConstructor(SsiSatellites.class, AsyncCallback.class, Void.class)
					.newInstance(this, callback, null);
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
				((Class) ReflectiveResourceLoader.invokeBridge(300, 74, '\udecb')).getMethod("start").invoke(startSatelliteStreaming);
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
		catch (Throwable thrown)
		{
			throw rethrow(thrown);
		}
	}

	/**
	 * Stops the satellite data streaming from the sensor.
	 * @param callback  transaction result handler
	 */
	@Override
	public void beginStopSatelliteStreaming(final AsyncCallback<Void> callback)
	{
		try
		{
			Object stopSatelliteStreaming;
			try
			{
				// Same pattern as beginStartSatelliteStreaming, with another runtime-resolved
				// transaction class.
				stopSatelliteStreaming = ((Class) ReflectiveResourceLoader.invokeBridge(226, 74, '\0'))
					.getDeclaredConstructor(SsiSatellites.class, AsyncCallback.class, Void.class)
					.newInstance(this, callback, null);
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
				((Class) ReflectiveResourceLoader.invokeBridge(226, 74, '\0')).getMethod("start").invoke(stopSatelliteStreaming);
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
		catch (Throwable thrown)
		{
			throw rethrow(thrown);
		}
	}


	/**
	 * Starts the satellite data streaming from the sensor.
	 */
	@Override
	public synchronized void startSatelliteStreaming()
	{
		// synchronized keeps this call from overlapping other synchronized methods on the same
		// instance, such as setSatelliteMask.
		proxy.startSatelliteStreaming();
	}

	/**
	 * Stops the satellite data streaming from the sensor.
	 */
	@Override
	public synchronized void stopSatelliteStreaming()
	{
		// Direct blocking call to the proxy, under the same instance lock as
		// startSatelliteStreaming.
		proxy.stopSatelliteStreaming();
	}

	// Decodes a string from the character table using the given offset, length, shift and rotation parameters.
	private static String decodeString(boolean reverse, int[] params, String mask)
	{
		try
		{
			// params holds offset, length, shift and rotation in that order; the mask string gives
			// one byte per character and must be at least length bytes long.
			byte[] maskBytes = mask.getBytes("ISO-8859-1");
			int offset = params[0];
			int length = params[1];
			int shift = params[2];
			int rotation = params[3];
			char[] chars = new char[length];
			// Takes length characters from stringTable starting at offset; offset plus length must
			// stay within the table.
			System.arraycopy(stringTable, offset, chars, 0, length);
			char[] decoded;
			if (maskBytes != null)
			{
				decoded = new char[length];
				char previous = '\0';
				// Each output character is twice the table character minus the previous output
				// character, plus one where the mask byte is 1. For example, table characters 3
				// and 5 with mask bytes 1 and 0 give 2*3+1-0 = 7, then 2*5-7 = 3.
				for (int k = 0; k < length; k++)
				{
					if (maskBytes[k] == 1)
					{
						decoded[k] = (char) ((chars[k] << 1) + 1 - previous);
					}
					else
					{
						decoded[k] = (char) ((chars[k] << 1) - previous);
					}
					previous = decoded[k];
				}
			}
			else
			{
				decoded = chars;
			}
			// Rotates left by rotation places; with length 5 and rotation 2, abcde becomes cdeab.
			// Rotation must not exceed length.
			if (rotation > 0)
			{
				char[] copy = new char[length];
				System.arraycopy(decoded, 0, copy, 0, length);
				int remaining = length - rotation;
				System.arraycopy(copy, 0, decoded, remaining, rotation);
				System.arraycopy(copy, rotation, decoded, 0, remaining);
			}
			char[] result;
			// When reverse is true the rotated characters are read back to front into a new array.
			if (!reverse)
			{
				result = decoded;
			}
			else
			{
				result = new char[length];
				for (int k = 0; k < length; k++)
				{
					result[k] = decoded[length - k - 1];
				}
			}
			// Shift is subtracted from every character last, after the delta pass, rotation and
			// reversal.
			if (shift > 0)
			{
				for (int k = 0; k < length; k++)
				{
					result[k] -= params[2];
				}
			}
			return new String(result);
		}
		catch (Throwable thrown)
		{
			throw rethrow(thrown);
		}
	}

	/**
	 * Registration is delegated to the registry built in the constructor, so its rules decide how
	 * duplicates and null are handled.
	 */
	@Override
	public void addSatelliteUpdateListener(ISatelliteUpdateListener listener)
	{
		listenerSet.addListener(listener);
	}

	@Override
	public void removeSatelliteUpdateListener(ISatelliteUpdateListener listener)
	{
		listenerSet.removeListener(listener);
	}

	/**
	 * Instructs the receiver to enable (track) or disable (not track) a satellite.
	 *
	 * @param satellite satellite, specified by type and PRN
	 * @param enable  set to "true" to enable (track), set to "false" to disable (not track).
	 */
	@Override
	public void setSatelliteEnabled(ISatellite satellite, boolean enable) {
		// Only ProxyHolder instances carry an underlying proxy; any other implementation is
		// rejected with an SsiException with code -1 before anything reaches the sensor.
		if (!(satellite instanceof ProxyHolder)) {
			throw new SsiException(decodeString(true, new int[]{}, "").intern(), -1);
		}
		// The held proxy is cast to ISatelliteProxy, so a holder carrying another proxy type fails
		// with ClassCastException.
		ISatelliteProxy proxy1 = ((ISatelliteProxy) ((ProxyHolder) satellite).getProxy());
		proxy.setSatelliteEnabled(proxy1, enable);
	}

	/**
	 * Instructs the receiver to enable (track) or disable (not track) a satellite.
	 *
	 * @param satellite satellite, specified by type and PRN
	 * @param enable  set to "true" to enable (track), set to "false" to disable (not track).
	 * @param callback  transaction result handler
	 */
	@Override
	public void beginSetSatelliteEnabled(final ISatellite satellite, final boolean enable, final AsyncCallback<Void> callback)
	{
		// The satellite and the flag are bundled into one holder object, which becomes the single
		// argument of the transaction.
		try
		{
			Object satelliteWithBooleanParams;
			try
			{
				// The holder class is constructed with this instance, and its two public fields
				// are then set by reflection: the satellite as an object and the flag as a
				// boolean.
				satelliteWithBooleanParams = ((Class) ReflectiveResourceLoader.invokeBridge(522, 74, '\0'))
					.getDeclaredConstructor(SsiSatellites.class).newInstance(this);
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

			((Class) ReflectiveResourceLoader.invokeBridge(522, 74, '\0')).getField("").set(satelliteWithBooleanParams, (Object) satellite);
			((Class) ReflectiveResourceLoader.invokeBridge(522, 74, '\0')).getField("").setBoolean(satelliteWithBooleanParams, enable);

			// The transaction constructor declares the holder class as its third parameter type,
			// so the holder class is resolved here a third time.
			Object setSatelliteEnabled;
			try
			{
				setSatelliteEnabled = ((Class) ReflectiveResourceLoader.invokeBridge(0, 74, '\ua56d'))
					.getDeclaredConstructor(SsiSatellites.class, AsyncCallback.class,
						(Class<?>) ReflectiveResourceLoader.invokeBridge(522, 74, '\0'))
					.newInstance(this, callback, satelliteWithBooleanParams);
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
			// Starting the transaction is the last step, done only once the holder is fully filled
			// in.
			try
			{
				((Class) ReflectiveResourceLoader.invokeBridge(0, 74, '\ua56d')).getMethod("start").invoke(setSatelliteEnabled);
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
		catch (Throwable thrown)
		{
			throw rethrow(thrown);
		}
	}

	/**
	 * Determines whether a satellite type is supported by the sensor.
	 *
	 * @param satelliteType the satellite type that will be checked for support
	 *
	 * @return true, if the satellite type is supported by the sensor, false, otherwise.
	 */
	@Override
	public boolean isSupported(SatelliteType satelliteType) {
		// Maps the public type to its proxy value and returns the sensor's answer unchanged.
		return proxy.isSupported(satelliteTypeMapping.mapKeyToValue(satelliteType));
	}

	/**
	 * Creates a satellite mask parameter of the provided type.
	 *
	 * @param maskParameterType satellite mask parameter type
	 *
	 * @return instance of a derived class of @ref ISatelliteMaskParameter that was initialized with the provided type
	 */
	@Override
	public ISatelliteMaskParameter createSatelliteMaskParameter(SatelliteMaskParameterType maskParameterType) {
		// The switch reads an int array from a static field of a runtime-resolved class and
		// indexes it by the enum ordinal, so the case numbers are the array's entries, not
		// ordinals. A null type fails at ordinal(), and an entry outside 1 to 8 reaches default.
		try {
			ISatelliteMaskParameterProxy satelliteMaskParamProxy;

			switch (((int[]) ((Class) ReflectiveResourceLoader.invokeBridge(596, 74, '\0')).getDeclaredField("").get(null))[maskParameterType.ordinal()]) {
				case 1:
					// The proxy creates the parameter of the matching proxy type, and a wrapper
					// class whose constructor takes ISatelliteMaskParameterProxy turns it into the
					// public object.
					satelliteMaskParamProxy = proxy.createSatelliteMaskParameter(SatelliteMaskParameterTypeProxy.MinElevation);
					try {
						return (ISatelliteMaskParameter) ((Class) RtxKeyLoader.dispatch(60, '\0', 342)).getDeclaredConstructor(ISatelliteMaskParameterProxy.class).newInstance(satelliteMaskParamProxy);
					} catch (Throwable e) {
						Throwable cause = e.getCause();
						if (cause != null) {
							throw cause;
						}
						throw e;
					}

				case 2:
					// The remaining cases follow the same two steps and differ only in the proxy
					// type and in the wrapper class that is resolved.
					satelliteMaskParamProxy = this.proxy.createSatelliteMaskParameter(SatelliteMaskParameterTypeProxy.TrackGPS);
					try {
						return (ISatelliteMaskParameter) ((Class) RtxKeyLoader.dispatch(60, '\u9ebb', 0)).getDeclaredConstructor(ISatelliteMaskParameterProxy.class).newInstance(satelliteMaskParamProxy);
					} catch (Throwable e) {
						Throwable cause = e.getCause();
						if (cause != null) {
							throw cause;
						}
						throw e;
					}

				case 3:
					satelliteMaskParamProxy = this.proxy.createSatelliteMaskParameter(SatelliteMaskParameterTypeProxy.TrackGLONASS);
					try {
						return (ISatelliteMaskParameter) ((Class) RtxKeyLoader.dispatch(60, '\0', 114)).getDeclaredConstructor(ISatelliteMaskParameterProxy.class).newInstance(satelliteMaskParamProxy);
					} catch (Throwable e) {
						Throwable cause = e.getCause();
						if (cause != null) {
							throw cause;
						}
						throw e;
					}

				case 4:
					satelliteMaskParamProxy = this.proxy.createSatelliteMaskParameter(SatelliteMaskParameterTypeProxy.TrackGalileo);
					try {
						return (ISatelliteMaskParameter) ((Class) SatelliteTableLoader.dispatch(518, 60, '\0')).getDeclaredConstructor(ISatelliteMaskParameterProxy.class).newInstance(satelliteMaskParamProxy);
					} catch (Throwable e) {
						Throwable cause = e.getCause();
						if (cause != null) {
							throw cause;
						}
						throw e;
					}

				case 5:
					satelliteMaskParamProxy = this.proxy.createSatelliteMaskParameter(SatelliteMaskParameterTypeProxy.TrackBeiDou);
					try {
						return (ISatelliteMaskParameter) ((Class) RtxKeyLoader.dispatch(60, '\u02e5', 228)).getDeclaredConstructor(ISatelliteMaskParameterProxy.class).newInstance(satelliteMaskParamProxy);
					} catch (Throwable e) {
						Throwable cause = e.getCause();
						if (cause != null) {
							throw cause;
						}
						throw e;
					}

				case 6:
					satelliteMaskParamProxy = this.proxy.createSatelliteMaskParameter(SatelliteMaskParameterTypeProxy.TrackQZSS);
					try {
						return (ISatelliteMaskParameter) ((Class) SatelliteTableLoader.dispatch(176, 60, '\u756d')).getDeclaredConstructor(ISatelliteMaskParameterProxy.class).newInstance(satelliteMaskParamProxy);
					} catch (Throwable e) {
						Throwable cause = e.getCause();
						if (cause != null) {
							throw cause;
						}
						throw e;
					}

				case 7:
					satelliteMaskParamProxy = this.proxy.createSatelliteMaskParameter(SatelliteMaskParameterTypeProxy.TrackL2C);
					try {
						return (ISatelliteMaskParameter) ((Class) SatelliteTableLoader.dispatch(404, 60, '\0')).getDeclaredConstructor(ISatelliteMaskParameterProxy.class).newInstance(satelliteMaskParamProxy);
					} catch (Throwable e) {
						Throwable cause = e.getCause();
						if (cause != null) {
							throw cause;
						}
						throw e;
					}

				case 8:
					satelliteMaskParamProxy = this.proxy.createSatelliteMaskParameter(SatelliteMaskParameterTypeProxy.TrackL5);
					try {
						return (ISatelliteMaskParameter) ((Class) SatelliteTableLoader.dispatch(290, 60, '\0')).getDeclaredConstructor(ISatelliteMaskParameterProxy.class).newInstance(satelliteMaskParamProxy);
					} catch (Throwable e) {
						Throwable cause = e.getCause();
						if (cause != null) {
							throw cause;
						}
						throw e;
					}

				// Types the switch does not handle are rejected with an SsiException with code -1,
				// and no proxy parameter is created.
				default:
					throw new SsiException(decodeString(false, new int[]{}, "").intern(), -1);
			}
		} catch (Throwable thrown) {
			// Checked reflective errors and the SsiException both leave the method unchanged
			// through rethrow.
			throw rethrow(thrown);
		}
	}

	/**
	 * Holds the parameter list from the latest setSatelliteMask call; it is replaced at the start
	 * of each call, even one that then fails part way.
	 */
	private List<ISatelliteMaskParameter> maskParameters;

	/**
	 * Sets the satellite mask (Only the satellites that are provided will be tracked).  The satellite mask is built by creating a number
	 * of satellite mask parameter (@ref ISatelliteMaskParameter) instances and adding them to the satellite mask
	 * (@ref SatelliteMask).
	 *
	 * @param satelliteMask satellite mask
	 */
	@Override
	public synchronized void setSatelliteMask(SatelliteMask satelliteMask) {
		// A fresh proxy mask is filled with each parameter's proxy in list order; the first
		// parameter that is not a ProxyHolder aborts the call with an SsiException with code -1.
		SatelliteMaskProxy proxy1 = new SatelliteMaskProxy();
		maskParameters = satelliteMask.getParameters();
		for (ISatelliteMaskParameter maskParameter : maskParameters) {
			if (!(maskParameter instanceof ProxyHolder)) {
				throw new SsiException(decodeString(false, new int[]{}, "").intern(), -1);
			}
			proxy1.addParameter(((ISatelliteMaskParameterProxy) ((ProxyHolder) maskParameter).getProxy()));
		}
		// The mask is sent to the sensor only after every parameter has been converted, so a
		// rejected parameter leaves the sensor's mask untouched.
		proxy.setSatelliteMask(proxy1);
	}

	/**
	 * Gets the current satellite mask.
	 *
	 * @return current satellite mask
	 */
	@Override
	public synchronized SatelliteMask getSatelliteMask() {
		// The mask is assembled from one newly created parameter per supported type, in the order
		// the sensor lists them; a type that createSatelliteMaskParameter cannot handle makes the
		// whole call fail.
		Collection<SatelliteMaskParameterType> supportedTypes = this.listSupportedSatelliteMaskParameterTypes();

		List<ISatelliteMaskParameter> maskParams = new ArrayList<ISatelliteMaskParameter>();
		for (SatelliteMaskParameterType currType : supportedTypes) {
			ISatelliteMaskParameter newParam = this.createSatelliteMaskParameter(currType);
			maskParams.add(newParam);
		}
		SatelliteMask satMask = new SatelliteMask(maskParams);
		return satMask;
	}

	/**
	 * Gets the current satellite mask.
	 *
	 * @param callback  transaction result handler
	 */
	@Override
	public void beginGetSatelliteMask(final AsyncCallback<SatelliteMask> callback)
	{
		// Same transaction pattern as the other begin methods, resolved through
		// ReflectiveClassResolver.dispatchChar; the callback here expects a SatelliteMask result.
		try
		{
			Object getSatelliteMask;
			try
			{
				getSatelliteMask = ((Class) ReflectiveClassResolver.dispatchChar('\u525b', 580, 74))
					.getDeclaredConstructor(SsiSatellites.class, AsyncCallback.class, Void.class)
					.newInstance(this, callback, null);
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
				((Class) ReflectiveClassResolver.dispatchChar('\u525b', 580, 74)).getMethod("start").invoke(getSatelliteMask);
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
		catch (Throwable thrown)
		{
			throw rethrow(thrown);
		}
	}

	/**
	 * Resets the satellite tracking.
	 */
	@Override
	public synchronized void resetSatelliteTracking()
	{
		// Blocking reset, serialized with the other synchronized methods on this instance.
		proxy.resetSatelliteTracking();
	}

	/**
	 * Resets the satellite tracking.
	 *
	 * @param callback  transaction result handler
	 */
	@Override
	public void beginResetSatelliteTracking(final AsyncCallback<Void> callback)
	{
		// Same transaction pattern as beginGetSatelliteMask, with its own runtime-resolved class
		// and a Void result.
		try
		{
			Object resetSatelliteTracking;
			try
			{
				resetSatelliteTracking = ((Class) ReflectiveClassResolver.dispatchChar('\0', 506, 74))
					.getDeclaredConstructor(SsiSatellites.class, AsyncCallback.class, Void.class)
					.newInstance(this, callback, null);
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
				((Class) ReflectiveClassResolver.dispatchChar('\0', 506, 74)).getMethod("start").invoke(resetSatelliteTracking);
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
		catch (Throwable thrown)
		{
			throw rethrow(thrown);
		}
	}

	/**
	 * Registry of public listeners paired with their proxy listener type; it is assigned once, in
	 * the constructor.
	 */
	private ListenerRegistry<ISatelliteUpdateListener, ISatelliteUpdateListenerProxy> listenerSet;

	/**
	 * Static and independent of any instance, so code that only holds a proxy container can call
	 * it.
	 */
	public static SatelliteContainer toSatelliteContainer(SatelliteContainerProxy satelliteContainerProxy)
	{
		try
		{
			ISatelliteVector satellitesVector = satelliteContainerProxy.getSatellites();
			List<ISatellite> satList = new ArrayList<ISatellite>();
			for (int i = 0; i < satellitesVector.size(); i++)
			{
				// The wrapper is built from the result of clone() on each element rather than from
				// the element itself.
				ISatelliteProxy currSat = satellitesVector.get(i).clone();
				Object satellite;
				try
				{
					// The public satellite wrapper is constructed from a runtime-resolved class
					// whose constructor takes ISatelliteProxy.
					satellite = ((Class) SatelliteTableLoader.dispatch(0, 60, '\u6ed1')).getDeclaredConstructor(ISatelliteProxy.class).newInstance(currSat);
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
				satList.add((ISatellite) satellite);
			}

			// Satellites keep the vector's order, and an empty vector gives an empty container.
			SatelliteContainer container = new SatelliteContainer(satList);
			return container;
		}
		catch (Throwable thrown)
		{
			throw rethrow(thrown);
		}
	}

	/**
	 * Called from the static initializer before any mapping table is built, which is what gives
	 * stringTable its value.
	 */
	static void initStringTable()
	{
		stringTable = new char[]{};
	}

	// Rethrows any throwable without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
	{
		// At each call site T is inferred as RuntimeException, so the compiler accepts a checked
		// throwable here without a throws clause. The declared return type lets callers write
		// throw rethrow(x); the method itself never returns normally.
		throw (T) thrown;
	}

}
