/*
 * Wraps a native tracking-observations event behind a long handle. The event is created through
 * the JNI class from an observation container and, optionally, an exception, and its native memory
 * is released by delete. The swigCMemOwn flag decides whether delete frees the native object.
 * Objects built by the public constructors own it, while the proxies returned by the getters are
 * made with ownership false, so deleting them does not free memory held by this event. Identity is
 * the native address: equals compares swigCPtr and hashCode truncates it to an int.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class TrackingObservationsEventProxy {
    protected boolean swigCMemOwn;
    private long swigCPtr;

    protected TrackingObservationsEventProxy(long swigCPtr, boolean swigCMemOwn) {
        this.swigCMemOwn = swigCMemOwn;
        this.swigCPtr = swigCPtr;
    }

    /**
     * A null proxy maps to the 0 handle, so native calls receive a null pointer instead of Java
     * throwing here.
     */
    protected static long getCPtr(TrackingObservationsEventProxy proxy) {
        return proxy == null ? 0L : proxy.swigCPtr;
    }

    protected void finalize() {
        this.delete();
    }

    /**
     * Synchronized so that a finalizer and an explicit call cannot both free the object. Ownership
     * is cleared before the native delete and the pointer is zeroed afterwards, so any later call
     * does nothing.
     */
    public synchronized void delete() {
        if (this.swigCPtr != 0L) {
            if (this.swigCMemOwn) {
                this.swigCMemOwn = false;
                WelvavexSsiTotalStationJNI.delete_TrackingObservationsEventProxy(this.swigCPtr);
            }

            this.swigCPtr = 0L;
        }

    }

    public boolean equals(Object other) {
        return other instanceof TrackingObservationsEventProxy ? ((TrackingObservationsEventProxy)other).swigCPtr == this.swigCPtr : false;
    }

    public int hashCode() {
        return (int)this.swigCPtr;
    }

    /**
     * Each argument crosses JNI as both its raw pointer and its Java object; a null argument is
     * passed as pointer 0.
     */
    public TrackingObservationsEventProxy(TSObservationContainerProxy container, InvalidTrackingObservationsExceptionProxy exception) {
        this(WelvavexSsiTotalStationJNI.new_TrackingObservationsEventProxy__SWIG_0(TSObservationContainerProxy.getCPtr(container), container, InvalidTrackingObservationsExceptionProxy.getCPtr(exception), exception), true);
    }

    public TrackingObservationsEventProxy(TSObservationContainerProxy container) {
        this(WelvavexSsiTotalStationJNI.new_TrackingObservationsEventProxy__SWIG_1(TSObservationContainerProxy.getCPtr(container), container), true);
    }

    public TSObservationContainerProxy getObservationContainer() {
        return new TSObservationContainerProxy(WelvavexSsiTotalStationJNI.TrackingObservationsEventProxy_getObservationContainer(this.swigCPtr, this), false);
    }

    public TSObservationContainerProxy getObservationContainerNoThrow() {
        return new TSObservationContainerProxy(WelvavexSsiTotalStationJNI.TrackingObservationsEventProxy_getObservationContainerNoThrow(this.swigCPtr, this), false);
    }

    /**
     * A native result of 0 means no exception is attached and becomes null; otherwise the result
     * is a non-owning view.
     */
    public InvalidTrackingObservationsExceptionProxy getException() {
        long exceptionPtr = WelvavexSsiTotalStationJNI.TrackingObservationsEventProxy_getException(this.swigCPtr, this);
        return exceptionPtr == 0L ? null : new InvalidTrackingObservationsExceptionProxy(exceptionPtr, false);
    }
}
