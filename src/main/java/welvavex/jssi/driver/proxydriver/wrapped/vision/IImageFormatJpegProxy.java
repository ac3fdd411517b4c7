/*
 * Wraps a native JPEG image format object as a subtype of IImageFormatProxy, adding a quality
 * value that is read and written through the native side. The superclass receives the upcast
 * address and the same ownership flag. When owned, delete frees through the JPEG-specific entry
 * point, then runs the superclass delete.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

public class IImageFormatJpegProxy extends IImageFormatProxy {
    private long swigCPtr;

    public IImageFormatJpegProxy(long cPtr, boolean cMemoryOwn) {
        super(WelvavexSsiVisionJNI.IImageFormatJpegProxy_SWIGUpcast(cPtr), cMemoryOwn);
        this.swigCPtr = cPtr;
    }

    public static long getCPtr(IImageFormatJpegProxy obj) {
        if (obj == null) {
            return 0L;
        }
        return obj.swigCPtr;
    }

    @Override
    protected void finalize() {
        delete();
    }

    @Override
    public synchronized void delete() {
        if (this.swigCPtr != 0) {
            if (this.swigCMemOwn) {
                this.swigCMemOwn = false;
                WelvavexSsiVisionJNI.delete_IImageFormatJpegProxy(this.swigCPtr);
            }
            this.swigCPtr = 0L;
        }
        super.delete();
    }

    @Override
    public boolean equals(Object obj) {
        return (obj instanceof IImageFormatJpegProxy) && ((IImageFormatJpegProxy) obj).swigCPtr == this.swigCPtr;
    }

    @Override
    public int hashCode() {
        return (int) this.swigCPtr;
    }

    public double getQuality() {
        return WelvavexSsiVisionJNI.IImageFormatJpegProxy_getQuality(this.swigCPtr, this);
    }

    /**
     * No range check is made on quality before it is passed on.
     */
    public void setQuality(double quality) {
        WelvavexSsiVisionJNI.IImageFormatJpegProxy_setQuality(this.swigCPtr, this, quality);
    }
}
