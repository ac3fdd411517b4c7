/*
 * Wraps a native total-station observation that carries a slope-distance precision value, exposed
 * through one native getter in addition to the inherited observation calls.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class IDistancePrecisionObservationProxy extends ITSObservationProxy {
    private long swigCPtr;

    protected IDistancePrecisionObservationProxy(long cPtr, boolean cMemoryOwn) {
        super(WelvavexSsiTotalStationJNI.IDistancePrecisionObservationProxy_SWIGUpcast(cPtr), cMemoryOwn);
        this.swigCPtr = cPtr;
    }

    protected static long getCPtr(IDistancePrecisionObservationProxy obj) {
        return obj == null ? 0L : obj.swigCPtr;
    }

    /**
     * Finalization runs delete, so a proxy that owns its native object frees it at garbage
     * collection when delete was never called.
     */
    protected void finalize() {
        this.delete();
    }

    public synchronized void delete() {
        if (this.swigCPtr != 0L) {
            if (this.swigCMemOwn) {
                this.swigCMemOwn = false;
                WelvavexSsiTotalStationJNI.delete_IDistancePrecisionObservationProxy(this.swigCPtr);
            }

            this.swigCPtr = 0L;
        }

        super.delete();
    }

    public boolean equals(Object object) {
        return object instanceof IDistancePrecisionObservationProxy && ((IDistancePrecisionObservationProxy)object).swigCPtr == this.swigCPtr;
    }

    public int hashCode() {
        return (int)this.swigCPtr;
    }

    /**
     * Returns whatever double the native side reports, with no range check in Java.
     */
    public double getSlopeDistancePrecision() {
        return WelvavexSsiTotalStationJNI.IDistancePrecisionObservationProxy_getSlopeDistancePrecision(this.swigCPtr, this);
    }
}
