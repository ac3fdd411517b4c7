/*
 * Answers sensor property requests by asking the proxy, supplied later through initialize2, for
 * the matching SensorPropertyTypeProxy entry. It reads the entry's typed value and wraps it in an
 * instance of a class resolved at runtime, built through a one-argument constructor. The branch is
 * chosen by the first property interface the requested class extends. A request that matches no
 * branch, or an entry the proxy does not have, returns null. beginGetProperty builds a
 * runtime-loaded class from this object, the callback and the requested class, then calls its
 * "start" method. All failures are rethrown unchecked through sneakyThrow.
 */
package welvavex.jssi.driver.proxydriver.interfaces;

import java.util.Date;

import welvavex.jssi.driver.androidservice.catalyst.PayloadLoader;
import welvavex.jssi.driver.proxydriver.wrapped.ISensorPropertyProxy;
import welvavex.jssi.driver.proxydriver.wrapped.ISsiSensorPropertiesProxy;
import welvavex.jssi.driver.proxydriver.wrapped.SensorPropertyTypeProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.INumberOfChannelsPropertyProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.IReceiverIdPropertyProxy;
import welvavex.jssi.drivercommon.interfaces.gnss.satellites.SatellitesClassResolver;
import welvavex.jssi.drivercommon.interfaces.sensorproperties.SensorPropertiesClassResolver;
import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.ISensor;
import welvavex.jssi.interfaces.gnss.sensorproperties.ISensorNumberOfChannelsProperty;
import welvavex.jssi.interfaces.gnss.sensorproperties.ISensorReceiverIdProperty;
import welvavex.jssi.interfaces.sensorproperties.IFirmwareUpdateRecommendedProperty;
import welvavex.jssi.interfaces.sensorproperties.IInstalledMemoryProperty;
import welvavex.jssi.interfaces.sensorproperties.ISensorFirmwareProperty;
import welvavex.jssi.interfaces.sensorproperties.ISensorFirmwareWarrantyDateProperty;
import welvavex.jssi.interfaces.sensorproperties.ISensorModelProperty;
import welvavex.jssi.interfaces.sensorproperties.ISensorNameProperty;
import welvavex.jssi.interfaces.sensorproperties.ISensorProperty;
import welvavex.jssi.interfaces.sensorproperties.ISensorSerialNumberProperty;
import welvavex.jssi.interfaces.sensorproperties.ISsiSensorProperties;
import welvavex.jssi.interfaces.sensorproperties.IValuedSensorProperty;

public class SsiSensorProperties
        extends SsiInterfaceBase<ISsiSensorPropertiesProxy>
        implements ISsiSensorProperties {

    /**
     * The inherited proxy stays null until initialize2 runs. A matching getProperty request made
     * before then throws NullPointerException, while an unmatched type still returns null.
     */
    public SsiSensorProperties(ISensor sensor) {
        super(sensor);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <TSensorProperty extends ISensorProperty> TSensorProperty getProperty(Class<TSensorProperty> propertyClass) {
        try {
            // Stays null when no branch matches or when the proxy has no entry for the type, and
            // that makes the method return null.
            Object property = null;
            // The order of the tests matters: with isAssignableFrom, a class that extends several
            // of these interfaces takes the first branch that matches.
            if (ISensorFirmwareProperty.class.isAssignableFrom(propertyClass)) {
                ISensorPropertyProxy wrappedProperty = proxy.getProperty(SensorPropertyTypeProxy.SPT_Firmware);
                if (wrappedProperty != null) {
                    // The static helper gives a typed view of the generic entry. The value is read
                    // at once and then wrapped in a new object.
                    String firmwareVersion = ISensorPropertyProxy.getSensorFirmwareProperty(wrappedProperty).getValue();
                    try {
                        property = ((Class) SatellitesClassResolver.resolve('\u23b5', 55, 55)).getDeclaredConstructor(String.class).newInstance(firmwareVersion);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
            } else if (ISensorFirmwareWarrantyDateProperty.class.isAssignableFrom(propertyClass)) {
                ISensorPropertyProxy wrappedProperty = proxy.getProperty(SensorPropertyTypeProxy.SPT_FirmwareWarrantyDate);
                if(wrappedProperty != null) {
                    // Read as seconds and turned into milliseconds for Date, so 2 gives 2000 ms.
                    // No zero check is made here, so 0 gives a Date at the epoch.
                    long firmwareWarrantyDate = ISensorPropertyProxy.getSensorFirmwareWarrantyDateProperty(wrappedProperty).getValue();
                    Date date = new Date(firmwareWarrantyDate * 1000);
                    try {
                        property = ((Class) SatellitesClassResolver.resolve('\0', 0, 55)).getDeclaredConstructor(Date.class).newInstance(date);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
            } else if (ISensorNameProperty.class.isAssignableFrom(propertyClass)) {
                // The name, model and serial number branches below follow the same pattern: they
                // fetch the entry, read its String, and pass it to a String constructor.
                ISensorPropertyProxy wrappedProperty = proxy.getProperty(SensorPropertyTypeProxy.SPT_Name);
                if(wrappedProperty != null) {
                    String sensorName = ISensorPropertyProxy.getSensorNameProperty(wrappedProperty).getValue();
                    try {
                        property = ((Class) SensorPropertiesClassResolver.resolve('\0', 55, 318)).getDeclaredConstructor(String.class).newInstance(sensorName);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
            } else if (ISensorModelProperty.class.isAssignableFrom(propertyClass)) {
                ISensorPropertyProxy wrappedProperty = proxy.getProperty(SensorPropertyTypeProxy.SPT_Model);
                if(wrappedProperty != null) {
                    String modelName = ISensorPropertyProxy.getSensorModelProperty(wrappedProperty).getValue();
                    try {
                        property = ((Class) SensorPropertiesClassResolver.resolve('\0', 55, 373)).getDeclaredConstructor(String.class).newInstance(modelName);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
            } else if (ISensorSerialNumberProperty.class.isAssignableFrom(propertyClass)) {
                ISensorPropertyProxy wrappedProperty = proxy.getProperty(SensorPropertyTypeProxy.SPT_SerialNumber);
                if(wrappedProperty != null) {
                    String serialNumber = ISensorPropertyProxy.getSensorSerialNumberProperty(wrappedProperty).getValue();
                    try {
                        property = ((Class) SensorPropertiesClassResolver.resolve('\0', 55, 263)).getDeclaredConstructor(String.class).newInstance(serialNumber);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
            } else if (ISensorReceiverIdProperty.class.isAssignableFrom(propertyClass)) {
                ISensorPropertyProxy wrappedProperty = proxy.getProperty(SensorPropertyTypeProxy.SPT_ReceiverId);
                if (wrappedProperty != null) {
                    // The int value is passed to a constructor found by the primitive int.class,
                    // so the boxed Integer that newInstance receives is unboxed to match.
                    int receiverId = IReceiverIdPropertyProxy.getReceiverIdProperty(wrappedProperty).getValue();
                    try {
                        property = ((Class) SatellitesClassResolver.resolve('\u9121', 423, 24)).getDeclaredConstructor(int.class).newInstance(receiverId);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
            } else if (ISensorNumberOfChannelsProperty.class.isAssignableFrom(propertyClass)) {
                ISensorPropertyProxy wrappedProperty = proxy.getProperty(SensorPropertyTypeProxy.SPT_NumberOfChannels);
                if (wrappedProperty != null) {
                    // Passed to the same constructor that the channel-count branch of the other
                    // SsiSensorProperties class uses.
                    int numberOfChannels = INumberOfChannelsPropertyProxy.getNumberOfChannelsProperty(wrappedProperty).getValue();
                    try {
                        property = ((Class) SatellitesClassResolver.resolve('\uf105', 447, 24)).getDeclaredConstructor(int.class).newInstance(numberOfChannels);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
            } else if (IInstalledMemoryProperty.class.isAssignableFrom(propertyClass)) {
                ISensorPropertyProxy wrappedProperty = proxy.getProperty(SensorPropertyTypeProxy.SPT_InstalledMemory);
                if(wrappedProperty != null) {
                    // The constructor is looked up by long.class, so it must take a primitive
                    // long; one taking Long would throw NoSuchMethodException.
                    long installedMemory = ISensorPropertyProxy.getInstalledMemoryProperty(wrappedProperty).getValue();
                    try {
                        property = ((Class) SatellitesClassResolver.resolve('\0', 165, 55)).getDeclaredConstructor(long.class).newInstance(installedMemory);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
            } else if (IFirmwareUpdateRecommendedProperty.class.isAssignableFrom(propertyClass)) {
                ISensorPropertyProxy wrappedProperty = proxy.getProperty(SensorPropertyTypeProxy.SPT_FirmwareUpdateRecommended);
                if(wrappedProperty != null) {
                    // Kept as a boxed Boolean so that it matches the Boolean.class constructor,
                    // and no unboxing happens here.
                    Boolean recommended = ISensorPropertyProxy.getFirmwareUpdateRecommendedProperty(wrappedProperty).getValue();
                    try {
                        property = ((Class) SatellitesClassResolver.resolve('\ua9f1', 220, 55)).getDeclaredConstructor(Boolean.class).newInstance(recommended);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
            }
            // A wrapper whose value is null is reported as absent. The cast assumes every class
            // built above implements IValuedSensorProperty.
            if(property != null && ((IValuedSensorProperty<?>)property).getValue() == null)
                return null;
            // Class.cast passes null through. A non-null object that is not an instance of the
            // requested class throws ClassCastException.
            return propertyClass.cast(property);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public <TSensorProperty extends ISensorProperty> void beginGetProperty(Class<TSensorProperty> propertyClass, AsyncCallback<TSensorProperty> callback) {
        try {
            // The asynchronous execution class is loaded at runtime and started by name.
            Object execution;
            try {
                // The constructor is found by these exact parameter types and receives this
                // object, the callback and the requested class, in that order.
                execution = ((Class) PayloadLoader.loadClass('\0', 2851, 64))
                        .getDeclaredConstructor(SsiSensorProperties.class, AsyncCallback.class, Class.class)
                        .newInstance(SsiSensorProperties.this, callback, propertyClass);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            try {
                ((Class) PayloadLoader.loadClass('\0', 2851, 64)).getMethod("start", (Class[]) null).invoke(execution, (Object[]) null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
