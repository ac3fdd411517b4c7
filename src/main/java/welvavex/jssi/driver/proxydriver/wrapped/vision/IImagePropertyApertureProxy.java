/*
 * Wraps a native aperture imaging property as a subtype of IImagingPropertyProxy and reads its
 * focal number as a double from the native side. Construction gives the superclass an upcast
 * address with the same ownership flag. delete frees through the aperture entry point only when
 * owned, clears the flag and the address, then delegates to the superclass.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

public class IImagePropertyApertureProxy extends IImagingPropertyProxy {
    private long swigCPtr;

    public IImagePropertyApertureProxy(long cPtr, boolean cMemoryOwn) {
        super(WelvavexSsiVisionJNI.IImagePropertyApertureProxy_SWIGUpcast(cPtr), cMemoryOwn);
        this.swigCPtr = cPtr;
    }

    public static long getCPtr(IImagePropertyApertureProxy obj) {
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
                WelvavexSsiVisionJNI.delete_IImagePropertyApertureProxy(this.swigCPtr);
            }
            this.swigCPtr = 0L;
        }
        super.delete();
    }

    @Override
    public boolean equals(Object obj) {
        return (obj instanceof IImagePropertyApertureProxy) && ((IImagePropertyApertureProxy) obj).swigCPtr == this.swigCPtr;
    }

    @Override
    public int hashCode() {
        return (int) this.swigCPtr;
    }

    public double getFocalNumber() {
        // After delete the address is 0, and this call passes 0 to the native side.
        return WelvavexSsiVisionJNI.IImagePropertyApertureProxy_getFocalNumber(this.swigCPtr, this);
    }
}
