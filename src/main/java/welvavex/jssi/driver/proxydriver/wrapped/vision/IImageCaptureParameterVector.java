/*
 * Wraps a native vector of image capture parameter objects. The public no-argument constructor
 * creates a new native vector and owns it, so delete or finalization frees it. size, add and get
 * forward to the native vector by its address. Elements returned by get are wrapped with ownership
 * false, so deleting one only zeroes that wrapper's address.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

public class IImageCaptureParameterVector {
    protected boolean swigCMemOwn;
    private long swigCPtr;

    protected IImageCaptureParameterVector(long cPtr, boolean cMemoryOwn) {
        this.swigCMemOwn = cMemoryOwn;
        this.swigCPtr = cPtr;
    }

    protected static long getCPtr(IImageCaptureParameterVector obj) {
        if (obj == null) {
            return 0L;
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
                WelvavexSsiVisionJNI.delete_IImageCaptureParameterVector(this.swigCPtr);
            }
            this.swigCPtr = 0L;
        }
    }

    @Override
    public boolean equals(Object obj) {
        return (obj instanceof IImageCaptureParameterVector) && ((IImageCaptureParameterVector) obj).swigCPtr == this.swigCPtr;
    }

    @Override
    public int hashCode() {
        return (int) this.swigCPtr;
    }

    public long size() {
        return WelvavexSsiVisionJNI.IImageCaptureParameterVector_size(this.swigCPtr, this);
    }

    public void add(IImageCaptureParameterProxy params) {
        // Passes both the element's address and the wrapper itself; a null params becomes address
        // 0 through getCPtr.
        WelvavexSsiVisionJNI.IImageCaptureParameterVector_add(this.swigCPtr, this, IImageCaptureParameterProxy.getCPtr(params), params);
    }

    public IImageCaptureParameterProxy get(int iIndex) {
        // The index is passed as given, with no bounds check here; a native result of 0 becomes
        // null rather than a wrapper around address 0.
        long ptr = WelvavexSsiVisionJNI.IImageCaptureParameterVector_get(this.swigCPtr, this, iIndex);
        if (ptr == 0) {
            return null;
        }
        return new IImageCaptureParameterProxy(ptr, false);
    }

    public IImageCaptureParameterVector() {
        // true: this wrapper owns the freshly created native vector and frees it on delete.
        this(WelvavexSsiVisionJNI.new_IImageCaptureParameterVector(), true);
    }
}
