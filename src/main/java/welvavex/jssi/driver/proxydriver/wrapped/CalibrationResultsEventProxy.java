/*
 * Wraps a native calibration-results event that is built from a native vector of results. It
 * carries a cancel flag that callers can read and set. Callers can also ask whether a result of a
 * given type is present and fetch it. Types go to native code as their swigValue ints.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class CalibrationResultsEventProxy {
    protected boolean swigCMemOwn;
    private long swigCPtr;

    public CalibrationResultsEventProxy(long cPtr, boolean cMemoryOwn) {
        this.swigCMemOwn = cMemoryOwn;
        this.swigCPtr = cPtr;
    }

    public static long getCPtr(CalibrationResultsEventProxy obj) {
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
                WelvavexSsiCommonJNI.delete_CalibrationResultsEventProxy(this.swigCPtr);
            }
            this.swigCPtr = 0;
        }
    }

    @Override
    public boolean equals(Object obj) {
        return (obj instanceof CalibrationResultsEventProxy) && ((CalibrationResultsEventProxy) obj).swigCPtr == this.swigCPtr;
    }

    @Override
    public int hashCode() {
        return (int) this.swigCPtr;
    }

    public CalibrationResultsEventProxy(ICalibrationResultVector results) {
        // Passes the pointer of the results vector, or 0 when results is null, together with the
        // vector itself.
        this(WelvavexSsiCommonJNI.new_CalibrationResultsEventProxy(ICalibrationResultVector.getCPtr(results), results), true);
    }

    public boolean getCancel() {
        return WelvavexSsiCommonJNI.CalibrationResultsEventProxy_getCancel(this.swigCPtr, this);
    }

    public void setCancel(boolean value) {
        WelvavexSsiCommonJNI.CalibrationResultsEventProxy_setCancel(this.swigCPtr, this, value);
    }

    public boolean hasCalibrationResult(CalibrationResultTypeProxy type) {
        return WelvavexSsiCommonJNI.CalibrationResultsEventProxy_hasCalibrationResult(this.swigCPtr, this, type.swigValue());
    }

    /**
     * Wraps the returned pointer without owning it and without checking for zero, so a wrapper is
     * always returned. hasCalibrationResult tells whether the type is present.
     */
    public ICalibrationResultProxy getCalibrationResult(CalibrationResultTypeProxy type) {
        return new ICalibrationResultProxy(WelvavexSsiCommonJNI.CalibrationResultsEventProxy_getCalibrationResult(this.swigCPtr, this, type.swigValue()), false);
    }
}
