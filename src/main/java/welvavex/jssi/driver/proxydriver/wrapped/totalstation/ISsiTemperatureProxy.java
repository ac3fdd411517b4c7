/*
 * Wraps a temperature-reading object behind a long pointer. getTemperature passes the call to
 * WelvavexSsiTotalStationJNI, and getSsiTemperature builds a non-owning wrapper from a base
 * interface proxy.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

import welvavex.jssi.driver.proxydriver.wrapped.ISsiInterfaceProxy;

/**
 * Access to the ambient temperature measured by the device.
 */
public class ISsiTemperatureProxy extends ISsiInterfaceProxy {

    private long swigCPtr;

    protected ISsiTemperatureProxy(long cPtr, boolean cMemoryOwn) {
        super(WelvavexSsiTotalStationJNI.ISsiTemperatureProxy_SWIGUpcast(cPtr), cMemoryOwn);
        swigCPtr = cPtr;
    }

    protected static long getCPtr(ISsiTemperatureProxy obj) {
        // A null wrapper maps to pointer 0.
        return (obj == null) ? 0 : obj.swigCPtr;
    }

    @Override
    protected void finalize() {
        delete();
    }

    @Override
    public synchronized void delete() {
        if (swigCPtr != 0) {
            // The object is released only by an owning wrapper, and the flag is cleared first so
            // the release happens once.
            if (swigCMemOwn) {
                swigCMemOwn = false;
                WelvavexSsiTotalStationJNI.delete_ISsiTemperatureProxy(swigCPtr);
            }
            swigCPtr = 0;
        }
        super.delete();
    }

    @Override
    public boolean equals(Object obj) {
        return (obj instanceof ISsiTemperatureProxy) && (((ISsiTemperatureProxy) obj).swigCPtr == swigCPtr);
    }

    @Override
    public int hashCode() {
        return (int)swigCPtr;
    }

    /**
     * Returns the measured temperature.
     */
    public double getTemperature() {
        // The reading is returned as received, with no unit conversion here.
        return WelvavexSsiTotalStationJNI.ISsiTemperatureProxy_getTemperature(swigCPtr, this);
    }

    public static ISsiTemperatureProxy getSsiTemperature(ISsiInterfaceProxy replace) {
        long cPtr = WelvavexSsiTotalStationJNI.ISsiTemperatureProxy_getSsiTemperature(ISsiInterfaceProxy.getCPtr(replace), replace);
        // Null means the interface is not available; the wrapper made here never owns the object.
        return (cPtr == 0) ? null : new ISsiTemperatureProxy(cPtr, false);
    }

}
