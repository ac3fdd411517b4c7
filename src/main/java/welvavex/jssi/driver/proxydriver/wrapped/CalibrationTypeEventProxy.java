/*
 * Wraps a native event that names a calibration type. The type enum goes to native code as its
 * swigValue int at construction and comes back through swigToEnum in getCalibrationType. The enum
 * constructor creates and owns the native event, while the pointer constructor owns it only when
 * told to.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class CalibrationTypeEventProxy {
    protected boolean swigCMemOwn;
    private long swigCPtr;

    public CalibrationTypeEventProxy(long cPtr, boolean cMemoryOwn) {
        this.swigCMemOwn = cMemoryOwn;
        this.swigCPtr = cPtr;
    }

    public static long getCPtr(CalibrationTypeEventProxy obj) {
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
                WelvavexSsiCommonJNI.delete_CalibrationTypeEventProxy(this.swigCPtr);
            }
            this.swigCPtr = 0;
        }
    }

    @Override
    public boolean equals(Object obj) {
        return (obj instanceof CalibrationTypeEventProxy) && ((CalibrationTypeEventProxy) obj).swigCPtr == this.swigCPtr;
    }

    @Override
    public int hashCode() {
        // Casting the long pointer keeps its low 32 bits, so a pointer of 0x100000010 hashes to
        // 16.
        return (int) this.swigCPtr;
    }

    public CalibrationTypeEventProxy(CalibrationTypeProxy calibType) {
        this(WelvavexSsiCommonJNI.new_CalibrationTypeEventProxy(calibType.swigValue()), true);
    }

    public CalibrationTypeProxy getCalibrationType() {
        return CalibrationTypeProxy.swigToEnum(WelvavexSsiCommonJNI.CalibrationTypeEventProxy_getCalibrationType(this.swigCPtr, this));
    }
}
