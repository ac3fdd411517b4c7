/*
 * Wraps a native direct-reflex target that has extra settings: a weak-signal switch and a search
 * range. The range is given by a minimum and a maximum value, plus lower and upper limits that are
 * read from native code. Every getter and setter is a single native call on the stored pointer, so
 * all state lives on the native side.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class IDirectReflexAdvancedTargetProxy extends IDirectReflexTargetProxy {
    /**
     * Native pointer typed for this class; delete sets it to zero.
     */
    private long swigCPtr;

    protected IDirectReflexAdvancedTargetProxy(long cPtr, boolean cMemoryOwn) {
        super(WelvavexSsiTotalStationJNI.IDirectReflexAdvancedTargetProxy_SWIGUpcast(cPtr), cMemoryOwn);
        this.swigCPtr = cPtr;
    }

    protected static long getCPtr(IDirectReflexAdvancedTargetProxy obj) {
        return obj == null ? 0L : obj.swigCPtr;
    }

    protected void finalize() {
        this.delete();
    }

    public synchronized void delete() {
        if (this.swigCPtr != 0L) {
            if (this.swigCMemOwn) {
                this.swigCMemOwn = false;
                WelvavexSsiTotalStationJNI.delete_IDirectReflexAdvancedTargetProxy(this.swigCPtr);
            }

            this.swigCPtr = 0L;
        }

        super.delete();
    }

    /**
     * Two proxies are equal when they point at the same native object, even when they are distinct
     * Java objects; the superclass pointer plays no part.
     */
    public boolean equals(Object object) {
        return object instanceof IDirectReflexAdvancedTargetProxy && ((IDirectReflexAdvancedTargetProxy)object).swigCPtr == this.swigCPtr;
    }

    public int hashCode() {
        return (int)this.swigCPtr;
    }

    public boolean isUsingWeakSignal() {
        return WelvavexSsiTotalStationJNI.IDirectReflexAdvancedTargetProxy_isUsingWeakSignal(this.swigCPtr, this);
    }

    public void useWeakSignal(boolean use) {
        WelvavexSsiTotalStationJNI.IDirectReflexAdvancedTargetProxy_useWeakSignal(this.swigCPtr, this, use);
    }

    public double getDRSearchRangeMinLimit() {
        return WelvavexSsiTotalStationJNI.IDirectReflexAdvancedTargetProxy_getDRSearchRangeMinLimit(this.swigCPtr, this);
    }

    public double getDRSearchRangeMaxLimit() {
        return WelvavexSsiTotalStationJNI.IDirectReflexAdvancedTargetProxy_getDRSearchRangeMaxLimit(this.swigCPtr, this);
    }

    public double getDRSearchRangeMin() {
        return WelvavexSsiTotalStationJNI.IDirectReflexAdvancedTargetProxy_getDRSearchRangeMin(this.swigCPtr, this);
    }

    /**
     * Passes the value straight to native code. Nothing in Java checks it against
     * getDRSearchRangeMinLimit, getDRSearchRangeMaxLimit or the current maximum.
     */
    public void setDRSearchRangeMin(double value) {
        WelvavexSsiTotalStationJNI.IDirectReflexAdvancedTargetProxy_setDRSearchRangeMin(this.swigCPtr, this, value);
    }

    public double getDRSearchRangeMax() {
        return WelvavexSsiTotalStationJNI.IDirectReflexAdvancedTargetProxy_getDRSearchRangeMax(this.swigCPtr, this);
    }

    public void setDRSearchRangeMax(double value) {
        WelvavexSsiTotalStationJNI.IDirectReflexAdvancedTargetProxy_setDRSearchRangeMax(this.swigCPtr, this, value);
    }
}
