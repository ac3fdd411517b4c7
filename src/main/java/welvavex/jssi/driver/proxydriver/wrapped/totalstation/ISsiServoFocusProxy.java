/*
 * Wraps a focus-control object behind a long pointer. SetFocusDistance passes a distance to
 * WelvavexSsiTotalStationJNI, and getSsiServoFocus builds a non-owning wrapper from a base
 * interface proxy.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

import welvavex.jssi.driver.proxydriver.wrapped.ISsiInterfaceProxy;

/**
 * Defines ISsiServoFocus interface to the focusing functions
 */
public class ISsiServoFocusProxy extends ISsiInterfaceProxy {

    private long swigCPtr;

    protected ISsiServoFocusProxy(long cPtr, boolean cMemoryOwn) {
        super(WelvavexSsiTotalStationJNI.ISsiServoFocusProxy_SWIGUpcast(cPtr), cMemoryOwn);
        swigCPtr = cPtr;
    }

    protected static long getCPtr(ISsiServoFocusProxy obj) {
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
            // Only an owning wrapper releases the object; zeroing swigCPtr afterwards makes a
            // second delete or a later finalize skip this step.
            if (swigCMemOwn) {
                swigCMemOwn = false;
                WelvavexSsiTotalStationJNI.delete_ISsiServoFocusProxy(swigCPtr);
            }
            swigCPtr = 0;
        }
        super.delete();
    }

    @Override
    public boolean equals(Object obj) {
        return (obj instanceof ISsiServoFocusProxy) && (((ISsiServoFocusProxy) obj).swigCPtr == swigCPtr);
    }

    @Override
    public int hashCode() {
        return (int)swigCPtr;
    }

    /**
     * Sets the focus distance.
     */
    public void SetFocusDistance(double dDistance) {
      // The distance is passed on unchanged, with no range check here.
      WelvavexSsiTotalStationJNI.ISsiServoFocusProxy_SetFocusDistance(swigCPtr, this, dDistance);
    }

    public static ISsiServoFocusProxy getSsiServoFocus(ISsiInterfaceProxy replace) {
        long cPtr = WelvavexSsiTotalStationJNI.ISsiServoFocusProxy_getSsiServoFocus(ISsiInterfaceProxy.getCPtr(replace), replace);
        // Zero means the interface is unavailable and gives null; the returned wrapper does not
        // own the object.
        return (cPtr == 0) ? null : new ISsiServoFocusProxy(cPtr, false);
    }

}
