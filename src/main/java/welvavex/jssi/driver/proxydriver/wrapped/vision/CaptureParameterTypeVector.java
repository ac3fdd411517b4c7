package welvavex.jssi.driver.proxydriver.wrapped.vision;

/**
 * Wraps a vector of CaptureParameterTypeProxy values held in native memory, reached through
 * swigCPtr and WelvavexSsiVisionJNI. Elements cross as integers: add passes swigValue() and get
 * converts back with CaptureParameterTypeProxy.swigToEnum. delete releases the native vector only
 * when this object owns it, and finalize calls delete.
 */
public class CaptureParameterTypeVector {
    /**
     * Set when the constructor that allocates the native vector creates this wrapper; when false,
     * delete only drops the pointer and leaves the memory to its owner.
     */
    protected boolean swigCMemOwn;

    private long swigCPtr;

    protected CaptureParameterTypeVector(long cPtr, boolean cMemoryOwn) {
        this.swigCMemOwn = cMemoryOwn;
        this.swigCPtr = cPtr;
    }

    protected static long getCPtr(CaptureParameterTypeVector obj) {
        return obj == null ? 0L : obj.swigCPtr;
    }

    protected void finalize() {
        delete();
    }

    /**
     * Clearing the flag before the native call and zeroing the pointer afterwards makes repeated
     * calls do nothing, so the vector is freed at most once.
     */
    public synchronized void delete() {
        if (this.swigCPtr != 0L) {
            if (this.swigCMemOwn) {
                this.swigCMemOwn = false;
                WelvavexSsiVisionJNI.delete_CaptureParameterTypeVector(this.swigCPtr);
            }
            this.swigCPtr = 0L;
        }
    }

    /**
     * Equality follows the native pointer, so two wrappers around the same vector are equal;
     * hashCode truncates that pointer to match.
     */
    public boolean equals(Object obj) {
        if ((obj instanceof CaptureParameterTypeVector)) {
            CaptureParameterTypeVector other = (CaptureParameterTypeVector) obj;
            return other.swigCPtr == this.swigCPtr;
        }
        return false;
    }

    public int hashCode() {
        return (int) this.swigCPtr;
    }

    public CaptureParameterTypeVector() {
        this(WelvavexSsiVisionJNI.new_CaptureParameterTypeVector(), true);
    }

    public long size() {
        return WelvavexSsiVisionJNI.CaptureParameterTypeVector_size(this.swigCPtr, this);
    }

    public void add(CaptureParameterTypeProxy e) {
        WelvavexSsiVisionJNI.CaptureParameterTypeVector_add(this.swigCPtr, this, e.swigValue());
    }

    /**
     * Throws IllegalArgumentException from swigToEnum if the native side returns an integer that
     * matches none of the fifteen constants.
     */
    public CaptureParameterTypeProxy get(int n) {
        return CaptureParameterTypeProxy.swigToEnum(WelvavexSsiVisionJNI.CaptureParameterTypeVector_get(this.swigCPtr,
                                                                                                      this,
                                                                                                      n));
    }
}
