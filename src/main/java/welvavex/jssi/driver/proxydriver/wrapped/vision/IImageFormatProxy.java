/*
 * Wraps a native image format object, reporting its format type and producing copies. clone asks
 * the native side for a new object and wraps it as owned, so the copy is freed by its own delete
 * or finalizer. The JPEG view from getIImageFormatJpeg is not owned. Both return null when the
 * native side gives 0.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

public class IImageFormatProxy {

    protected boolean swigCMemOwn;
    private long swigCPtr;

    public IImageFormatProxy(long cPtr, boolean cMemoryOwn) {
        this.swigCMemOwn = cMemoryOwn;
        this.swigCPtr = cPtr;
    }

    public static long getCPtr(IImageFormatProxy obj) {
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
                WelvavexSsiVisionJNI.delete_IImageFormatProxy(this.swigCPtr);
            }
            this.swigCPtr = 0L;
        }
    }

    @Override
    public boolean equals(Object obj) {
        return (obj instanceof IImageFormatProxy) && ((IImageFormatProxy) obj).swigCPtr == this.swigCPtr;
    }

    @Override
    public int hashCode() {
        return (int) this.swigCPtr;
    }

    public ImageFormatTypeProxy getFormatType() {
        return ImageFormatTypeProxy.swigToEnum(WelvavexSsiVisionJNI.IImageFormatProxy_getFormatType(this.swigCPtr, this));
    }

    /**
     * Does not call Object.clone, so Cloneable plays no part; a 0 result gives null rather than an
     * exception.
     */
    @Override
    public IImageFormatProxy clone() {
        long cPtr = WelvavexSsiVisionJNI.IImageFormatProxy_clone(this.swigCPtr, this);
        if (cPtr == 0) {
            return null;
        }
        // true: the copy belongs to this new wrapper and is freed by its delete or finalizer.
        return new IImageFormatProxy(cPtr, true);
    }

    public static IImageFormatJpegProxy getIImageFormatJpeg(IImageFormatProxy pObj) {
        // getCPtr turns a null pObj into address 0 before the native call.
        long ptr = WelvavexSsiVisionJNI.IImageFormatProxy_getIImageFormatJpeg(getCPtr(pObj), pObj);
        if (ptr == 0) {
            return null;
        }
        return new IImageFormatJpegProxy(ptr, false);
    }
}
