/*
 * Wraps a native event that reports a calibration state. When the event is created, the state enum
 * goes to native code as its swigValue int, and getState turns the stored int back into an enum
 * through swigToEnum. The wrapper frees the event only if it owns it, and at most once, from
 * delete or finalize.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class CalibrationStateChangedEventProxy {
    protected boolean swigCMemOwn;
    private long swigCPtr;

    public CalibrationStateChangedEventProxy(long cPtr, boolean cMemoryOwn) {
        this.swigCMemOwn = cMemoryOwn;
        this.swigCPtr = cPtr;
    }

    public static long getCPtr(CalibrationStateChangedEventProxy obj) {
        if (obj == null) {
            return 0;
        }
        return obj.swigCPtr;
    }

    @Override
    protected void finalize() {
        delete();
    }

    public synchronized void delete() {
        if (this.swigCPtr != 0) {
            if (this.swigCMemOwn) {
                this.swigCMemOwn = false;
                WelvavexSsiCommonJNI.delete_CalibrationStateChangedEventProxy(this.swigCPtr);
            }
            this.swigCPtr = 0;
        }
    }

    @Override
    public boolean equals(Object obj) {
        return (obj instanceof CalibrationStateChangedEventProxy) && ((CalibrationStateChangedEventProxy) obj).swigCPtr == this.swigCPtr;
    }

    @Override
    public int hashCode() {
        return (int) this.swigCPtr;
    }

    /**
     * Events made this way own their native object, so delete or garbage collection frees it.
     */
    public CalibrationStateChangedEventProxy(CalibrationStateProxy state) {
        this(WelvavexSsiCommonJNI.new_CalibrationStateChangedEventProxy(state.swigValue()), true);
    }

    public CalibrationStateProxy getState() {
        return CalibrationStateProxy.swigToEnum(WelvavexSsiCommonJNI.CalibrationStateChangedEventProxy_getState(this.swigCPtr, this));
    }
}
