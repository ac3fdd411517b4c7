/*
 * Adapts the status light interface onto a wrapped sensor proxy, translating light types and
 * states between interface values and proxy values through two static mapping tables built once
 * when the class loads. Reads turn proxy vectors into Java lists and proxy configurations into
 * interface configuration objects through toConfiguration. Writes build a fresh proxy
 * configuration per input entry and send them all in one vector. The begin methods build an
 * operation object reflectively from this instance and the callback, then invoke its start method.
 * Throwables from reflection are rethrown through rethrow without being wrapped.
 */
package welvavex.jssi.driver.proxydriver.interfaces.totalstation.statuslight;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import welvavex.jssi.driver.proxydriver.interfaces.SsiInterfaceBase;
import welvavex.jssi.driver.proxydriver.interfaces.totalstation.servo.ReflectiveLoader;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.ISsiStatusLightProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.IStatusLightConfigurationProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.StatusLightConfigurationVector;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.StatusLightStateProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.StatusLightStateVector;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.StatusLightTypeProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.StatusLightTypeVector;
import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.ISensor;
import welvavex.jssi.interfaces.MappingTable;
import welvavex.jssi.interfaces.totalstation.statuslight.ISsiStatusLight;
import welvavex.jssi.interfaces.totalstation.statuslight.IStatusLightConfiguration;
import welvavex.jssi.interfaces.totalstation.statuslight.StatusLightState;
import welvavex.jssi.interfaces.totalstation.statuslight.StatusLightType;
import welvavex.jssi.internal.ClassResolver;

public class SsiStatusLight extends SsiInterfaceBase<ISsiStatusLightProxy> implements ISsiStatusLight {

	/*
	 * Keeps references to the configuration proxies last sent to the sensor
	 */
    private ArrayList<IStatusLightConfigurationProxy> configurationProxies = new ArrayList<IStatusLightConfigurationProxy>();

    /*
    * mapping light type and light state between the interface and the proxy driver
    */
    private static final MappingTable<StatusLightType, StatusLightTypeProxy> lightTypeTable;
	/**
	 * Both tables work in two directions: mapValueToKey turns a proxy value into an interface
	 * value and mapKeyToValue does the reverse. They are final and assigned exactly once in the
	 * static block below.
	 */
	private static final MappingTable<StatusLightState, StatusLightStateProxy> lightStateTable;

	static {
		try {
			MappingTable table;
			try {
				// The table class is resolved reflectively and built with its no-argument
				// constructor. If that throws, the wrapped cause (for example, the target of an
				// InvocationTargetException) is thrown instead; a throwable with no cause is
				// rethrown as is.
				table = (MappingTable) ((Class<?>) ReflectiveLoader.dispatch(84, '\0', 338)).getDeclaredConstructor().newInstance();
			} catch (Throwable e) {
				Throwable cause = e.getCause();
				if (cause != null) {
					throw cause;
				}
				throw e;
			}
			lightTypeTable = table;
			MappingTable stateTable;
			try {
				stateTable = (MappingTable) ((Class<?>) ReflectiveLoader.dispatch(84, '\u7d74', 254)).getDeclaredConstructor().newInstance();
			} catch (Throwable e) {
				Throwable cause = e.getCause();
				if (cause != null) {
					throw cause;
				}
				throw e;
			}
			lightStateTable = stateTable;
		} catch (Throwable ex) {
			// Any failure here aborts class initialization. rethrow lets checked throwables leave
			// the static block unwrapped.
			throw rethrow(ex);
		}
	}

	public SsiStatusLight(ISensor sensor) {
		super(sensor);
	}
    
    /// Converts a status light configuration proxy to an IStatusLightConfiguration
    /// 
    private static IStatusLightConfiguration toConfiguration(IStatusLightConfigurationProxy proxy)
    {
		// Builds the supported-state list first, then reads type, current state and brightness
		// from the proxy, and passes all four to a reflectively found constructor taking
		// (StatusLightType, List, StatusLightState, int).
		try {
			ArrayList<StatusLightState> supportedlightstates = new ArrayList<StatusLightState>();
			StatusLightStateVector statelights = proxy.listSupportedStatusLightStates();
			// Walks indexes 0 to size-1 in proxy order; an empty vector gives an empty list.
			for (int i = 0; i < statelights.size(); i++) {
				supportedlightstates.add(lightStateTable.mapValueToKey(statelights.get(i)));
			}
			
	        StatusLightType lightType = lightTypeTable.mapValueToKey(proxy.getLightType());
	        StatusLightState lightState = lightStateTable.mapValueToKey(proxy.getLightState()); 
	        int brightness =  proxy.getBrightness();
	        try {
	        	// brightness is boxed into the argument array, and newInstance unboxes it to match
	        	// int.class.
	        	return (IStatusLightConfiguration) ((Class<?>) ClassResolver.transform(24, 0, '\0')).getDeclaredConstructor(
	        			StatusLightType.class, 
	        			List.class, 
	        			StatusLightState.class, 
	        			int.class
	        	).newInstance(new Object[] { lightType, supportedlightstates, lightState, brightness });
	        } catch (Throwable e) {
	        	Throwable cause = e.getCause();
	        	if (cause != null) {
	        		throw cause;
	        	}
	        	throw e;
	        }
		} catch (Throwable ex) {
			throw rethrow(ex);
		}
    }

    
    /// Lists the supported light types of the Total Station
    /// 
    /// Collection of light types
    /// 
	@Override
    public Collection<StatusLightType> listSupportedStatusLightTypes() {
        // Each proxy type is mapped back to its interface type in vector order, so the result
        // keeps the proxy's order.
        ArrayList<StatusLightType> supportedlightTypes = new ArrayList<StatusLightType>();
        StatusLightTypeVector r = proxy.listSupportedStatusLightTypes();
		for (int i = 0; i < r.size(); i++) {
			supportedlightTypes.add(lightTypeTable.mapValueToKey(r.get(i)));
		}
		return supportedlightTypes;
	}

	/// Checks if the given status light type is supported by the Total Station
	/// 
	/// True if supported
	/// 
	@Override
    public boolean isSupported(StatusLightType lightType) {
        // The interface type is mapped to its proxy value before the proxy is asked.
        return proxy.isSupported(lightTypeTable.mapKeyToValue(lightType));
	}

	/// Creates a new light configuration with the given type
	/// 
	/// The light configuration
	/// 
	@Override
    public IStatusLightConfiguration createStatusLightConfiguration(StatusLightType lightType) {
    	// The proxy creates the configuration for the mapped type, so the returned object carries
    	// whatever state and brightness the proxy gives a new configuration.
    	return toConfiguration(proxy.createStatusLightConfiguration(lightTypeTable.mapKeyToValue(lightType)));
	}


	/// Gets the status light configuration of the Total Station
	/// 
	/// The light configurations
	/// 
	@Override
    public Collection<IStatusLightConfiguration> getStatusLightConfiguration() {
    	// One proxy call fetches all configurations, and each is then converted separately through
    	// toConfiguration.
    	StatusLightConfigurationVector r = proxy.getStatusLightConfiguration();
		
		ArrayList<IStatusLightConfiguration> statusLightConfiguration = new ArrayList<IStatusLightConfiguration>();
		for (int i = 0; i < r.size(); i++) {
			statusLightConfiguration.add(toConfiguration(r.get(i)));
		}
		return statusLightConfiguration;
	}

	/// Begin an asynchronous request to get the currently available status light configuration	
	/// Callback and object used to report results and communicate status
	/// 
	@Override
    public void beginGetStatusLightConfiguration(AsyncCallback<Collection<IStatusLightConfiguration>> callback) {
		try {
			Object operation;
			try {
				// The operation class is built with (SsiStatusLight, AsyncCallback, Void), and
				// null is passed for the Void argument. The same class is resolved again below to
				// look up its public start method, which is invoked on the new instance.
				operation = ((Class<?>) ReflectiveLoader.dispatch(84, '\0', 170)).getDeclaredConstructor(
						SsiStatusLight.class, 
						AsyncCallback.class, 
						Void.class
				).newInstance(new Object[] { this, callback, null });
			} catch (Throwable e) {
				Throwable cause = e.getCause();
				if (cause != null) {
					throw cause;
				}
				throw e;
			}
			try {
				((Class<?>) ReflectiveLoader.dispatch(84, '\0', 170)).getMethod("start").invoke(operation);
			} catch (Throwable e) {
				Throwable cause = e.getCause();
				if (cause != null) {
					throw cause;
				}
				throw e;
			}
		} catch (Throwable ex) {
			throw rethrow(ex);
		}
	}

    /// Sets the status light configuration of the Total Station
    /// 
    /// Array of light configurations
    /// 
    @Override
	public void setStatusLightConfiguration(Collection<IStatusLightConfiguration> configurations) {
		// Clearing first drops the proxies kept from the previous call. If a mapping or proxy call
		// throws partway through, the list holds only the proxies created so far in this call.
		configurationProxies.clear();
		StatusLightConfigurationVector statusConfigurations = new StatusLightConfigurationVector();
		for (IStatusLightConfiguration statusLightConfiguration: configurations)
		{
			// Only the type, light state and brightness are taken from each input entry; its
			// supported-state list is not sent.
			IStatusLightConfigurationProxy configurationProxy = proxy.createStatusLightConfiguration(
					lightTypeTable.mapKeyToValue(statusLightConfiguration.getLightType()));
			configurationProxy.setLightState(
					lightStateTable.mapKeyToValue(statusLightConfiguration.getLightState()));
			configurationProxy.setBrightness(statusLightConfiguration.getBrightness());
			// Each proxy is kept both in the field and in the outgoing vector, so it stays
			// referenced after this method returns.
			configurationProxies.add(configurationProxy);				
			statusConfigurations.add(configurationProxy);
		}
		// All entries reach the sensor in this single call, after the loop has finished.
		proxy.setStatusLightConfiguration(statusConfigurations);
	}

	/// Begin an asynchronous request to set the currently available status light configuration	
	/// set light configurations to sensor
	///
	/// Callback and object used to report results and communicate status
	@Override
	public void beginSetStatusLightConfiguration(Collection<IStatusLightConfiguration> configurations,
			AsyncCallback<Void> callback) {
		try {
			Object operation;
			try {
				// Same pattern as the get request, but the third constructor argument is a
				// Collection carrying the configurations to send.
				operation = ((Class<?>) ReflectiveLoader.dispatch(84, '\0', 86)).getDeclaredConstructor(
						SsiStatusLight.class, 
						AsyncCallback.class, 
						Collection.class
				).newInstance(new Object[] { this, callback, configurations });
			} catch (Throwable e) {
				Throwable cause = e.getCause();
				if (cause != null) {
					throw cause;
				}
				throw e;
			}
			try {
				((Class<?>) ReflectiveLoader.dispatch(84, '\0', 86)).getMethod("start").invoke(operation);
			} catch (Throwable e) {
				Throwable cause = e.getCause();
				if (cause != null) {
					throw cause;
				}
				throw e;
			}
		} catch (Throwable ex) {
			throw rethrow(ex);
		}
	}

	/**
	 * The cast to T is erased at runtime, so the original throwable is thrown unchanged. T is
	 * inferred as RuntimeException at each call site, so no throws clause is needed. The
	 * RuntimeException return type only lets callers write "throw rethrow(ex)"; the method never
	 * returns.
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
