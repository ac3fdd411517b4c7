/*
 * Wraps a vector of CameraInformationProxy values held in native memory, reached through the
 * pointer swigCPtr and the WelvavexSsiVisionJNI calls. Elements cross as integers: add passes
 * swigValue() and get converts back with CameraInformationProxy.swigToEnum. delete releases the
 * native vector only when this object owns it.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

public class CameraInformationVector {
    protected boolean swigCMemOwn;

    private long swigCPtr;

    protected CameraInformationVector(long cPtr, boolean cMemoryOwn) {
        this.swigCMemOwn = cMemoryOwn;
        this.swigCPtr = cPtr;
    }

    protected static long getCPtr(CameraInformationVector obj) {
        return obj == null ? 0L : obj.swigCPtr;
    }

    protected void finalize() {
        delete();
    }

    /**
     * Clearing the flag and the pointer makes repeated calls, including the one from finalize, do
     * nothing, so the native vector is freed at most once.
     */
    public synchronized void delete() {
        if (this.swigCPtr != 0L) {
            if (this.swigCMemOwn) {
                this.swigCMemOwn = false;
                WelvavexSsiVisionJNI.delete_CameraInformationVector(this.swigCPtr);
            }
            this.swigCPtr = 0L;
        }
    }

    /**
     * Two wrappers are equal exactly when they hold the same native pointer, and hashCode keeps
     * the low bits of that pointer to stay consistent with this.
     */
    public boolean equals(Object obj) {
        if ((obj instanceof CameraInformationVector)) {
            CameraInformationVector other = (CameraInformationVector) obj;
            return other.swigCPtr == this.swigCPtr;
        }
        return false;
    }

    public int hashCode() {
        return (int) this.swigCPtr;
    }

    public CameraInformationVector() {
        this(WelvavexSsiVisionJNI.new_CameraInformationVector(), true);
    }

    public long size() {
        return WelvavexSsiVisionJNI.CameraInformationVector_size(this.swigCPtr, this);
    }

    public void add(CameraInformationProxy e) {
        WelvavexSsiVisionJNI.CameraInformationVector_add(this.swigCPtr, this, e.swigValue());
    }

    /**
     * Throws IllegalArgumentException from swigToEnum if the native side returns an integer that
     * matches no constant.
     */
    public CameraInformationProxy get(int n) {
        return CameraInformationProxy.swigToEnum(WelvavexSsiVisionJNI.CameraInformationVector_get(this.swigCPtr, this, n));
    }
}
