/*
 * Wraps a native event that carries a tracking state. The state crosses JNI as its int swigValue
 * and is mapped back with TrackingStateProxy.swigToEnum. Ownership, delete and pointer-based
 * equality follow the same swigCMemOwn and swigCPtr pattern as the other event proxies.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class TrackingStateChangedEventProxy {
    protected boolean swigCMemOwn;
    private long swigCPtr;

    protected TrackingStateChangedEventProxy(long swigCPtr, boolean swigCMemOwn) {
        this.swigCMemOwn = swigCMemOwn;
        this.swigCPtr = swigCPtr;
    }

    protected static long getCPtr(TrackingStateChangedEventProxy proxy) {
        return proxy == null ? 0L : proxy.swigCPtr;
    }

    protected void finalize() {
        this.delete();
    }

    public synchronized void delete() {
        if (this.swigCPtr != 0L) {
            if (this.swigCMemOwn) {
                this.swigCMemOwn = false;
                WelvavexSsiTotalStationJNI.delete_TrackingStateChangedEventProxy(this.swigCPtr);
            }

            this.swigCPtr = 0L;
        }

    }

    public boolean equals(Object other) {
        return other instanceof TrackingStateChangedEventProxy ? ((TrackingStateChangedEventProxy)other).swigCPtr == this.swigCPtr : false;
    }

    public int hashCode() {
        return (int)this.swigCPtr;
    }

    /**
     * trackingState must be non-null; only its int value, not the object, is passed into native
     * code.
     */
    public TrackingStateChangedEventProxy(TrackingStateProxy trackingState) {
        this(WelvavexSsiTotalStationJNI.new_TrackingStateChangedEventProxy(trackingState.swigValue()), true);
    }

    /**
     * swigToEnum throws IllegalArgumentException if native code returns a number that matches none
     * of the four known states.
     */
    public TrackingStateProxy getTrackingState() {
        return TrackingStateProxy.swigToEnum(WelvavexSsiTotalStationJNI.TrackingStateChangedEventProxy_getTrackingState(this.swigCPtr, this));
    }
}
