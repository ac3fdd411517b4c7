/*
 * Wraps a native digital zoom step imaging property as a subtype of IImagingPropertyProxy and
 * reads its zoom step as an int from the native side. The superclass receives the upcast address
 * and the same ownership flag. delete frees through the zoom step entry point only when owned,
 * zeroes the address, then delegates upward.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

public class IImagePropertyDigitalZoomStepProxy extends IImagingPropertyProxy {
    private long swigCPtr;

    public IImagePropertyDigitalZoomStepProxy(long cPtr, boolean cMemoryOwn) {
        super(WelvavexSsiVisionJNI.IImagePropertyDigitalZoomStepProxy_SWIGUpcast(cPtr), cMemoryOwn);
        this.swigCPtr = cPtr;
    }

    public static long getCPtr(IImagePropertyDigitalZoomStepProxy obj) {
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
        // A zero address means already deleted, so only the superclass delete runs on repeat
        // calls.
        if (this.swigCPtr != 0) {
            if (this.swigCMemOwn) {
                this.swigCMemOwn = false;
                WelvavexSsiVisionJNI.delete_IImagePropertyDigitalZoomStepProxy(this.swigCPtr);
            }
            this.swigCPtr = 0L;
        }
        super.delete();
    }

    @Override
    public boolean equals(Object obj) {
        return (obj instanceof IImagePropertyDigitalZoomStepProxy) && ((IImagePropertyDigitalZoomStepProxy) obj).swigCPtr == this.swigCPtr;
    }

    @Override
    public int hashCode() {
        return (int) this.swigCPtr;
    }

    public int getZoomStep() {
        // The int comes straight from the native call, with no conversion here.
        return WelvavexSsiVisionJNI.IImagePropertyDigitalZoomStepProxy_getZoomStep(this.swigCPtr, this);
    }
}
