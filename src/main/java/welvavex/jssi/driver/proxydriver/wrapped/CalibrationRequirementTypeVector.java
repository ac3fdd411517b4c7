/*
 * Holds a pointer to a native list of calibration requirement types. Enum values go to native code
 * as the int values from swigValue and come back through swigToEnum, so the list stores ints
 * rather than Java objects. The no-argument constructor creates and owns a new list, and delete
 * frees an owned list once and then zeroes the pointer.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class CalibrationRequirementTypeVector {
    protected boolean swigCMemOwn;
    private long swigCPtr;

    public CalibrationRequirementTypeVector(long cPtr, boolean cMemoryOwn) {
        this.swigCMemOwn = cMemoryOwn;
        this.swigCPtr = cPtr;
    }

    /**
     * Returns 0 for null, so callers can pass a missing wrapper as a zero pointer.
     */
    public static long getCPtr(CalibrationRequirementTypeVector obj) {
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
                WelvavexSsiCommonJNI.delete_CalibrationRequirementTypeVector(this.swigCPtr);
            }
            this.swigCPtr = 0;
        }
    }

    @Override
    public boolean equals(Object obj) {
        // Equality depends on the native pointer alone, so two wrappers over one list are equal
        // even when only one of them owns it.
        return (obj instanceof CalibrationRequirementTypeVector) && ((CalibrationRequirementTypeVector) obj).swigCPtr == this.swigCPtr;
    }

    @Override
    public int hashCode() {
        return (int) this.swigCPtr;
    }

    public long size() {
        return WelvavexSsiCommonJNI.CalibrationRequirementTypeVector_size(this.swigCPtr, this);
    }

    public void add(CalibrationRequirementTypeProxy val) {
        WelvavexSsiCommonJNI.CalibrationRequirementTypeVector_add(this.swigCPtr, this, val.swigValue());
    }

    public CalibrationRequirementTypeProxy get(int index) {
        return CalibrationRequirementTypeProxy.swigToEnum(WelvavexSsiCommonJNI.CalibrationRequirementTypeVector_get(this.swigCPtr, this, index));
    }

    public CalibrationRequirementTypeVector() {
        this(WelvavexSsiCommonJNI.new_CalibrationRequirementTypeVector(), true);
    }
}
