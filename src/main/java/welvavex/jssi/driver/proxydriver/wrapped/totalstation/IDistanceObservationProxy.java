/*
 * Wraps a native total-station observation that holds a slope distance, read through a single
 * native getter. Its lifetime follows the shared delete and finalize pattern.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class IDistanceObservationProxy extends ITSObservationProxy {
    private long swigCPtr;

    protected IDistanceObservationProxy(long cPtr, boolean cMemoryOwn) {
        super(WelvavexSsiTotalStationJNI.IDistanceObservationProxy_SWIGUpcast(cPtr), cMemoryOwn);
        this.swigCPtr = cPtr;
    }

    /**
     * Static so callers can pass null, which yields a zero pointer instead of a
     * NullPointerException.
     */
    protected static long getCPtr(IDistanceObservationProxy obj) {
        return obj == null ? 0L : obj.swigCPtr;
    }

    protected void finalize() {
        this.delete();
    }

    public synchronized void delete() {
        if (this.swigCPtr != 0L) {
            if (this.swigCMemOwn) {
                this.swigCMemOwn = false;
                WelvavexSsiTotalStationJNI.delete_IDistanceObservationProxy(this.swigCPtr);
            }

            this.swigCPtr = 0L;
        }

        super.delete();
    }

    /**
     * Compares native addresses rather than Java identity, so two proxies wrapping one native
     * observation are equal.
     */
    public boolean equals(Object object) {
        return object instanceof IDistanceObservationProxy && ((IDistanceObservationProxy)object).swigCPtr == this.swigCPtr;
    }

    public int hashCode() {
        return (int)this.swigCPtr;
    }

    public double getSlopeDistance() {
        return WelvavexSsiTotalStationJNI.IDistanceObservationProxy_getSlopeDistance(this.swigCPtr, this);
    }
}
