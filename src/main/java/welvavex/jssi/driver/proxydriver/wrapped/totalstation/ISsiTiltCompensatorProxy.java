/*
 * Wraps a tilt-compensation switch behind a long pointer. getEnabled and setEnabled carry the flag
 * to and from WelvavexSsiTotalStationJNI, and getSsiTiltCompensator builds a non-owning wrapper
 * from a base interface proxy.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

import welvavex.jssi.driver.proxydriver.wrapped.ISsiInterfaceProxy;

/**
 * Access to the automatic tilt compensation of the measurement direction.
 */
public class ISsiTiltCompensatorProxy extends ISsiInterfaceProxy {

    private long swigCPtr;

    protected ISsiTiltCompensatorProxy(long cPtr, boolean cMemoryOwn) {
        // The superclass keeps the upcast pointer; swigCPtr keeps the one that the calls below
        // use.
        super(WelvavexSsiTotalStationJNI.ISsiTiltCompensatorProxy_SWIGUpcast(cPtr), cMemoryOwn);
        swigCPtr = cPtr;
    }

    protected static long getCPtr(ISsiTiltCompensatorProxy obj) {
        return (obj == null) ? 0 : obj.swigCPtr;
    }

    @Override
    protected void finalize() {
        delete();
    }

    @Override
    public synchronized void delete() {
        // Once swigCPtr is zero, this block is skipped and only the superclass delete runs.
        if (swigCPtr != 0) {
            if (swigCMemOwn) {
                swigCMemOwn = false;
                WelvavexSsiTotalStationJNI.delete_ISsiTiltCompensatorProxy(swigCPtr);
            }
            swigCPtr = 0;
        }
        super.delete();
    }

    @Override
    public boolean equals(Object obj) {
        return (obj instanceof ISsiTiltCompensatorProxy) && (((ISsiTiltCompensatorProxy) obj).swigCPtr == swigCPtr);
    }

    @Override
    public int hashCode() {
        // Truncates the pointer to its low 32 bits, so 0x100000020 gives 32.
        return (int)swigCPtr;
    }

    /**
     * Returns whether tilt compensation is enabled.
     */
    public boolean getEnabled() {
        return WelvavexSsiTotalStationJNI.ISsiTiltCompensatorProxy_getEnabled(swigCPtr, this);
    }

    /**
     * Sets Tilt Compensation Enabled / Disabled
     */
    public void setEnabled(boolean value) {
        // The boolean is passed on unchanged and nothing is cached, so getEnabled asks again on
        // each call.
        WelvavexSsiTotalStationJNI.ISsiTiltCompensatorProxy_setEnabled(swigCPtr, this, value);
    }

    public static ISsiTiltCompensatorProxy getSsiTiltCompensator(ISsiInterfaceProxy replace) {
        long cPtr = WelvavexSsiTotalStationJNI.ISsiTiltCompensatorProxy_getSsiTiltCompensator(ISsiInterfaceProxy.getCPtr(replace), replace);
        // Zero gives null; otherwise the wrapper does not own the object.
        return (cPtr == 0) ? null : new ISsiTiltCompensatorProxy(cPtr, false);
    }

}
