/*
 * Wraps a native progress record that holds one int, read and written through getProgress and
 * setProgress. The int constructor creates and owns a new native record, while the pointer
 * constructor wraps an existing one and owns it only when told to.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class CalibrationProgressProxy {
    protected boolean swigCMemOwn;
    private long swigCPtr;

    public CalibrationProgressProxy(long cPtr, boolean cMemoryOwn) {
        this.swigCMemOwn = cMemoryOwn;
        this.swigCPtr = cPtr;
    }

    public static long getCPtr(CalibrationProgressProxy obj) {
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
        // A zeroed pointer marks the wrapper as already deleted, so repeat calls do nothing.
        if (this.swigCPtr != 0) {
            if (this.swigCMemOwn) {
                this.swigCMemOwn = false;
                WelvavexSsiCommonJNI.delete_CalibrationProgressProxy(this.swigCPtr);
            }
            this.swigCPtr = 0;
        }
    }

    @Override
    public boolean equals(Object obj) {
        return (obj instanceof CalibrationProgressProxy) && ((CalibrationProgressProxy) obj).swigCPtr == this.swigCPtr;
    }

    @Override
    public int hashCode() {
        // Keeps only the low 32 bits of the pointer, and wrappers that are equal by equals always
        // hash alike, so this agrees with equals.
        return (int) this.swigCPtr;
    }

    public CalibrationProgressProxy(int progress) {
        this(WelvavexSsiCommonJNI.new_CalibrationProgressProxy(progress), true);
    }

    public int getProgress() {
        return WelvavexSsiCommonJNI.CalibrationProgressProxy_getProgress(this.swigCPtr, this);
    }

    public void setProgress(int value) {
        WelvavexSsiCommonJNI.CalibrationProgressProxy_setProgress(this.swigCPtr, this, value);
    }
}
