/*
 * Wraps a status-light object behind a long pointer and passes each call to
 * WelvavexSsiTotalStationJNI. getSsiStatusLight gives a non-owning wrapper. With it a caller can
 * list or test the supported light types, create a configuration for one type, and read or replace
 * the configuration list as a whole.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

import welvavex.jssi.driver.proxydriver.wrapped.ISsiInterfaceProxy;

/**
 *  Defines interface to the status lights available on the products.
 */
public class ISsiStatusLightProxy extends ISsiInterfaceProxy {

    private long swigCPtr;

    protected ISsiStatusLightProxy(long cPtr, boolean cMemoryOwn) {
        super(WelvavexSsiTotalStationJNI.ISsiStatusLightProxy_SWIGUpcast(cPtr), cMemoryOwn);
        swigCPtr = cPtr;
    }

    protected static long getCPtr(ISsiStatusLightProxy obj) {
        return (obj == null) ? 0 : obj.swigCPtr;
    }

    @Override
    protected void finalize() {
        delete();
    }

    @Override
    public synchronized void delete() {
        if (swigCPtr != 0) {
            // The flag is cleared before the release call, so the object is released at most once
            // even if delete runs again.
            if (swigCMemOwn) {
                swigCMemOwn = false;
                WelvavexSsiTotalStationJNI.delete_ISsiStatusLightProxy(swigCPtr);
            }
            swigCPtr = 0;
        }
        super.delete();
    }

    @Override
    public boolean equals(Object obj) {
        return (obj instanceof ISsiStatusLightProxy) && (((ISsiStatusLightProxy) obj).swigCPtr == swigCPtr);
    }

    @Override
    public int hashCode() {
        return (int)swigCPtr;
    }

    public StatusLightTypeVector listSupportedStatusLightTypes() {
        // The true flag makes the returned vector the owner of the list it wraps.
        return new StatusLightTypeVector(WelvavexSsiTotalStationJNI.ISsiStatusLightProxy_listSupportedStatusLightTypes(swigCPtr, this), true);
    }

    public boolean isSupported(StatusLightTypeProxy value) {
        // A null value throws NullPointerException at swigValue() before any call is passed on.
        return WelvavexSsiTotalStationJNI.ISsiStatusLightProxy_isSupported(swigCPtr, this, value.swigValue());
    }

    public IStatusLightConfigurationProxy createStatusLightConfiguration(StatusLightTypeProxy type) {
        long cPtr = WelvavexSsiTotalStationJNI.ISsiStatusLightProxy_createStatusLightConfiguration(swigCPtr, this, type.swigValue());
        // Zero gives null; otherwise the caller's wrapper owns the new configuration, unlike the
        // lookup wrapper from getSsiStatusLight.
        return (cPtr == 0) ? null : new IStatusLightConfigurationProxy(cPtr, true);
    }

    public StatusLightConfigurationVector getStatusLightConfiguration() {
        return new StatusLightConfigurationVector(WelvavexSsiTotalStationJNI.ISsiStatusLightProxy_getStatusLightConfiguration(swigCPtr, this), true);
    }

    public void setStatusLightConfiguration(StatusLightConfigurationVector value) {
        // The whole list is sent at once, as the vector's pointer together with the vector itself.
        WelvavexSsiTotalStationJNI.ISsiStatusLightProxy_setStatusLightConfiguration(swigCPtr, this, StatusLightConfigurationVector.getCPtr(value), value);
    }

    public static ISsiStatusLightProxy getSsiStatusLight(ISsiInterfaceProxy replace) {
        long cPtr = WelvavexSsiTotalStationJNI.ISsiStatusLightProxy_getSsiStatusLight(ISsiInterfaceProxy.getCPtr(replace), replace);
        return (cPtr == 0) ? null : new ISsiStatusLightProxy(cPtr, false);
    }

}
