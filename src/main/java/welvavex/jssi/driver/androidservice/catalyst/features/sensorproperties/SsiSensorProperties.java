/*
 * Holds property values for one sensor and hands them out as property objects. The constructor
 * reads the firmware expiry value by calling method "n" on the sensor through a class resolved at
 * runtime, and the other values arrive later through setValues. getProperty first calls method "d"
 * on the sensor. It then picks a branch by which property interface the requested class extends
 * and wraps the stored value in an instance of a runtime-resolved class built through a
 * one-argument constructor. Values that are unset, meaning null strings, a channel count of zero
 * or less, or an expiry of zero or less, give a null result.
 */
package welvavex.jssi.driver.androidservice.catalyst.features.sensorproperties;

import java.util.Date;

import welvavex.jssi.driver.androidservice.catalyst.ClassLookup;
import welvavex.jssi.drivercommon.interfaces.gnss.satellites.SatellitesClassResolver;
import welvavex.jssi.drivercommon.interfaces.sensorproperties.SsiSensorPropertiesBase;
import welvavex.jssi.drivercommon.interfaces.sensorproperties.SensorPropertiesClassResolver;
import welvavex.jssi.interfaces.ISensor;
import welvavex.jssi.interfaces.SsiInterfaceType;
import welvavex.jssi.interfaces.gnss.sensorproperties.ISensorNumberOfChannelsProperty;
import welvavex.jssi.interfaces.sensorproperties.ISensorFirmwareExpireDateProperty;
import welvavex.jssi.interfaces.sensorproperties.ISensorFirmwareProperty;
import welvavex.jssi.interfaces.sensorproperties.ISensorModelProperty;
import welvavex.jssi.interfaces.sensorproperties.ISensorNameProperty;
import welvavex.jssi.interfaces.sensorproperties.ISensorProperty;
import welvavex.jssi.interfaces.sensorproperties.ISensorSerialNumberProperty;
import welvavex.jssi.interfaces.sensorproperties.IValuedSensorProperty;

public class SsiSensorProperties extends SsiSensorPropertiesBase {

    private final ISensor sensor;
    /**
     * Read as seconds since the epoch, since getProperty multiplies it by 1000 to build a Date. A
     * value of zero or less means no expiry date is reported.
     */
    private double firmwareExpireDate = 0;
    /**
     * Stays 0 until setValues runs. Only a positive count produces a property.
     */
    private int numberOfChannels = 0;
    /**
     * This field and the three below are null until setValues runs. A null value makes getProperty
     * return null for that property.
     */
    private String name;
    private String firmware;
    private String model;
    private String serialNumber;


    public SsiSensorProperties(ISensor sensor) {
        this.sensor = sensor;
        try {
            // The sensor's implementation class is resolved at runtime and its methods are invoked by name.
            double expireDate;
            try {
                // The Object returned by the call is cast to Double and unboxed. A null return
                // throws NullPointerException and any other type throws ClassCastException, and
                // either one escapes the constructor unchecked.
                expireDate = (Double) ((Class) ClassLookup.lookup(2875, '\0', 60)).getMethod("n", (Class[]) null).invoke(this.sensor, (Object[]) null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // Assigned only after the call succeeds. On failure the constructor throws and no
            // instance exists.
            this.firmwareExpireDate = expireDate;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public SsiInterfaceType getInterfaceType() {
        return SsiInterfaceType.SsiSensorProperties;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <TSensorProperty extends ISensorProperty> TSensorProperty getProperty(Class<TSensorProperty> propertyClass) {
        try {
            // "d" runs on every call before any branch, even when the requested class matches none
            // of the branches below.
            try {
                ((Class) ClassLookup.lookup(2875, '\0', 60)).getMethod("d", (Class[]) null).invoke(this.sensor, (Object[]) null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            Object property = null;

            // The branches are tested in order with isAssignableFrom, so a requested class that
            // extends several of these interfaces takes the first branch that matches.
            if (ISensorFirmwareProperty.class.isAssignableFrom(propertyClass)) {
                if (this.firmware != null) {
                    try {
                        property = ((Class) SatellitesClassResolver.resolve('\u23b5', 55, 55)).getDeclaredConstructor(String.class).newInstance(this.firmware);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
            } else if (ISensorNameProperty.class.isAssignableFrom(propertyClass)) {
                if (this.name != null) {
                    try {
                        property = ((Class) SensorPropertiesClassResolver.resolve('\0', 55, 318)).getDeclaredConstructor(String.class).newInstance(this.name);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
            } else if (ISensorModelProperty.class.isAssignableFrom(propertyClass)) {
                if (this.model != null) {
                    try {
                        property = ((Class) SensorPropertiesClassResolver.resolve('\0', 55, 373)).getDeclaredConstructor(String.class).newInstance(this.model);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
            } else if (ISensorSerialNumberProperty.class.isAssignableFrom(propertyClass)) {
                if (this.serialNumber != null) {
                    try {
                        property = ((Class) SensorPropertiesClassResolver.resolve('\0', 55, 263)).getDeclaredConstructor(String.class).newInstance(this.serialNumber);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
            } else if (ISensorNumberOfChannelsProperty.class.isAssignableFrom(propertyClass)) {
                // The default of 0 and any negative count skip construction, so property stays
                // null.
                if (this.numberOfChannels > 0) {
                    try {
                        property = ((Class) SatellitesClassResolver.resolve('\uf105', 447, 24)).getDeclaredConstructor(int.class).newInstance(this.numberOfChannels);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
            } else if (ISensorFirmwareExpireDateProperty.class.isAssignableFrom(propertyClass)) {
                // Any value above zero passes. Zero and negatives leave property null.
                if (!(this.firmwareExpireDate <= 0)) {
                    // The seconds value becomes milliseconds, and the long cast truncates any
                    // fraction: 2.5 gives 2500.0, which gives 2500 ms.
                    Date date = new Date((long)(this.firmwareExpireDate * 1000));
                    try {
                        property = ((Class) SatellitesClassResolver.resolve('\u3276', 110, 55)).getDeclaredConstructor(Date.class).newInstance(date);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
            }
            // A wrapper whose value is null is reported as absent, not returned. The cast assumes
            // every class built above implements IValuedSensorProperty, and any other class throws
            // ClassCastException.
            if(property != null && ((IValuedSensorProperty<?>)property).getValue() == null)
                return null;
            // Class.cast passes null through, so an unmatched type or a missing value returns
            // null. A constructed object that is not an instance of the requested class throws
            // ClassCastException.
            return propertyClass.cast(property);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Overwrites all five values with no checks, so passing null or 0 clears the matching
     * property. The firmware expiry value is not touched here.
     */
    public void setValues(String name,
                          String firmware,
                          String model,
                          String serialNumber,
                          int numberOfChannels) {
        this.name = name;
        this.firmware = firmware;
        this.model = model;
        this.serialNumber = serialNumber;
        this.numberOfChannels = numberOfChannels;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
