/*
 * Wraps a native total-station observation that carries a slope-distance accuracy, read through
 * one native getter in addition to the inherited observation calls.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class IDistanceAccuracyObservationProxy extends ITSObservationProxy {
    private long swigCPtr;

    protected IDistanceAccuracyObservationProxy(long cPtr, boolean cMemoryOwn) {
        super(WelvavexSsiTotalStationJNI.IDistanceAccuracyObservationProxy_SWIGUpcast(cPtr), cMemoryOwn);
        this.swigCPtr = cPtr;
    }

    protected static long getCPtr(IDistanceAccuracyObservationProxy obj) {
        return obj == null ? 0L : obj.swigCPtr;
    }

    protected void finalize() {
        this.delete();
    }

    public synchronized void delete() {
        if (this.swigCPtr != 0L) {
            if (this.swigCMemOwn) {
                this.swigCMemOwn = false;
                WelvavexSsiTotalStationJNI.delete_IDistanceAccuracyObservationProxy(this.swigCPtr);
            }

            this.swigCPtr = 0L;
        }

        super.delete();
    }

    public boolean equals(Object object) {
        return object instanceof IDistanceAccuracyObservationProxy && ((IDistanceAccuracyObservationProxy)object).swigCPtr == this.swigCPtr;
    }

    /**
     * Uses the low 32 bits of the pointer, so 0x100000010 hashes to 16. Equal pointers always give
     * equal hashes, which keeps this consistent with equals.
     */
    public int hashCode() {
        return (int)this.swigCPtr;
    }

    /**
     * Each call asks native code again; the value is not stored in Java.
     */
    public double getSlopeDistanceAccuracy() {
        return WelvavexSsiTotalStationJNI.IDistanceAccuracyObservationProxy_getSlopeDistanceAccuracy(this.swigCPtr, this);
    }
}
