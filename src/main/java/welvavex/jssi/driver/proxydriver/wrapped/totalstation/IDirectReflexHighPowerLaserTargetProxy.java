/*
 * Wraps a native high-power-laser direct-reflex target, adding one read-only laser offset to the
 * direct-reflex target calls it inherits.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class IDirectReflexHighPowerLaserTargetProxy extends IDirectReflexTargetProxy {
    private long swigCPtr;

    protected IDirectReflexHighPowerLaserTargetProxy(long cPtr, boolean cMemoryOwn) {
        super(WelvavexSsiTotalStationJNI.IDirectReflexHighPowerLaserTargetProxy_SWIGUpcast(cPtr), cMemoryOwn);
        this.swigCPtr = cPtr;
    }

    protected static long getCPtr(IDirectReflexHighPowerLaserTargetProxy obj) {
        return obj == null ? 0L : obj.swigCPtr;
    }

    protected void finalize() {
        this.delete();
    }

    /**
     * Releases from this class down: the native delete here runs only when this proxy owns the
     * object, and the superclass delete then clears the base pointers.
     */
    public synchronized void delete() {
        if (this.swigCPtr != 0L) {
            if (this.swigCMemOwn) {
                this.swigCMemOwn = false;
                WelvavexSsiTotalStationJNI.delete_IDirectReflexHighPowerLaserTargetProxy(this.swigCPtr);
            }

            this.swigCPtr = 0L;
        }

        super.delete();
    }

    public boolean equals(Object object) {
        return object instanceof IDirectReflexHighPowerLaserTargetProxy && ((IDirectReflexHighPowerLaserTargetProxy)object).swigCPtr == this.swigCPtr;
    }

    public int hashCode() {
        return (int)this.swigCPtr;
    }

    /**
     * Returns the native value unchanged, with no unit conversion in Java.
     */
    public double getLaserOffset() {
        return WelvavexSsiTotalStationJNI.IDirectReflexHighPowerLaserTargetProxy_getLaserOffset(this.swigCPtr, this);
    }
}
