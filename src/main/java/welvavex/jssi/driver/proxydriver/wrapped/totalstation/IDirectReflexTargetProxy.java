/*
 * Wraps a native direct-reflex target and exposes one laser-pointer switch, which is set and read
 * back through separate native calls; subclasses add further target settings.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class IDirectReflexTargetProxy extends ITargetProxy {
    private long swigCPtr;

    protected IDirectReflexTargetProxy(long cPtr, boolean cMemoryOwn) {
        super(WelvavexSsiTotalStationJNI.IDirectReflexTargetProxy_SWIGUpcast(cPtr), cMemoryOwn);
        this.swigCPtr = cPtr;
    }

    protected static long getCPtr(IDirectReflexTargetProxy obj) {
        return obj == null ? 0L : obj.swigCPtr;
    }

    protected void finalize() {
        this.delete();
    }

    /**
     * Synchronized so that concurrent callers, including the finalizer thread, cannot both see
     * ownership set and free the native object twice.
     */
    public synchronized void delete() {
        if (this.swigCPtr != 0L) {
            if (this.swigCMemOwn) {
                this.swigCMemOwn = false;
                WelvavexSsiTotalStationJNI.delete_IDirectReflexTargetProxy(this.swigCPtr);
            }

            this.swigCPtr = 0L;
        }

        super.delete();
    }

    public boolean equals(Object object) {
        return object instanceof IDirectReflexTargetProxy && ((IDirectReflexTargetProxy)object).swigCPtr == this.swigCPtr;
    }

    public int hashCode() {
        return (int)this.swigCPtr;
    }

    public void setLaserPointerActive(boolean active) {
        WelvavexSsiTotalStationJNI.IDirectReflexTargetProxy_setLaserPointerActive(this.swigCPtr, this, active);
    }

    /**
     * Reads the state from native code on each call rather than remembering the last value passed
     * to setLaserPointerActive.
     */
    public boolean getLaserPointerActive() {
        return WelvavexSsiTotalStationJNI.IDirectReflexTargetProxy_getLaserPointerActive(this.swigCPtr, this);
    }
}
