/*
 * Holds a pointer to a native list of calibration containers and forwards size, add and get to
 * native calls. The no-argument constructor creates and owns a new list, while the pointer
 * constructor owns it only when told to. delete frees an owned list once and then zeroes the
 * pointer, whether it is called directly or from finalize.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class CalibrationContainerVector {
    protected boolean swigCMemOwn;
    private long swigCPtr;

    public CalibrationContainerVector(long cPtr, boolean cMemoryOwn) {
        this.swigCMemOwn = cMemoryOwn;
        this.swigCPtr = cPtr;
    }

    public static long getCPtr(CalibrationContainerVector obj) {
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
            // Clearing the flag before the native free stops a second delete from freeing the same
            // list twice.
            if (this.swigCMemOwn) {
                this.swigCMemOwn = false;
                WelvavexSsiCommonJNI.delete_CalibrationContainerVector(this.swigCPtr);
            }
            this.swigCPtr = 0;
        }
    }

    @Override
    public boolean equals(Object obj) {
        return (obj instanceof CalibrationContainerVector) && ((CalibrationContainerVector) obj).swigCPtr == this.swigCPtr;
    }

    @Override
    public int hashCode() {
        return (int) this.swigCPtr;
    }

    public long size() {
        return WelvavexSsiCommonJNI.CalibrationContainerVector_size(this.swigCPtr, this);
    }

    public void add(ICalibrationContainerProxy val) {
        WelvavexSsiCommonJNI.CalibrationContainerVector_add(this.swigCPtr, this, ICalibrationContainerProxy.getCPtr(val), val);
    }

    public ICalibrationContainerProxy get(int index) {
        // Elements come back as non-owning wrappers, so deleting one frees nothing, and a zero
        // pointer gives null.
        long cPtr = WelvavexSsiCommonJNI.CalibrationContainerVector_get(this.swigCPtr, this, index);
        if (cPtr == 0) {
            return null;
        }
        return new ICalibrationContainerProxy(cPtr, false);
    }

    public CalibrationContainerVector() {
        this(WelvavexSsiCommonJNI.new_CalibrationContainerVector(), true);
    }
}
