/*
 * Wraps a native event that carries one calibration step. The pointer of the step goes to native
 * code at construction. getStep returns a new non-owning wrapper over the step pointer the event
 * reports, so deleting that wrapper leaves the step alone. Ownership of the event itself follows
 * the flag given at construction.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class CalibrationStepChangedEventProxy {
    protected boolean swigCMemOwn;
    private long swigCPtr;

    public CalibrationStepChangedEventProxy(long cPtr, boolean cMemoryOwn) {
        this.swigCMemOwn = cMemoryOwn;
        this.swigCPtr = cPtr;
    }

    public static long getCPtr(CalibrationStepChangedEventProxy obj) {
        if (obj == null) {
            return 0;
        }
        return obj.swigCPtr;
    }

    @Override
    protected void finalize() {
        delete();
    }

    /**
     * synchronized stops two threads, such as a caller and finalize, from freeing the object at
     * the same time.
     */
    public synchronized void delete() {
        if (this.swigCPtr != 0) {
            if (this.swigCMemOwn) {
                this.swigCMemOwn = false;
                WelvavexSsiCommonJNI.delete_CalibrationStepChangedEventProxy(this.swigCPtr);
            }
            this.swigCPtr = 0;
        }
    }

    @Override
    public boolean equals(Object obj) {
        return (obj instanceof CalibrationStepChangedEventProxy) && ((CalibrationStepChangedEventProxy) obj).swigCPtr == this.swigCPtr;
    }

    @Override
    public int hashCode() {
        return (int) this.swigCPtr;
    }

    public CalibrationStepChangedEventProxy(ICalibrationStepProxy step) {
        // A null step is passed as pointer 0 through getCPtr.
        this(WelvavexSsiCommonJNI.new_CalibrationStepChangedEventProxy(ICalibrationStepProxy.getCPtr(step), step), true);
    }

    public ICalibrationStepProxy getStep() {
        return new ICalibrationStepProxy(WelvavexSsiCommonJNI.CalibrationStepChangedEventProxy_getStep(this.swigCPtr, this), false);
    }
}
