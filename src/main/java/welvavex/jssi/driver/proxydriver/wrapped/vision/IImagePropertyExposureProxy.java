/*
 * Wraps a native exposure imaging property as a subtype of IImagingPropertyProxy. getExposure
 * hands out the inner exposure object as an IExposureProxy created without ownership. The
 * superclass receives the upcast address and the same ownership flag. delete frees through the
 * exposure property entry point only when owned, zeroes the address, then delegates upward.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

public class IImagePropertyExposureProxy extends IImagingPropertyProxy {
    private long swigCPtr;

    public IImagePropertyExposureProxy(long cPtr, boolean cMemoryOwn) {
        super(WelvavexSsiVisionJNI.IImagePropertyExposureProxy_SWIGUpcast(cPtr), cMemoryOwn);
        this.swigCPtr = cPtr;
    }

    public static long getCPtr(IImagePropertyExposureProxy obj) {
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
                WelvavexSsiVisionJNI.delete_IImagePropertyExposureProxy(this.swigCPtr);
            }
            this.swigCPtr = 0L;
        }
        super.delete();
    }

    @Override
    public boolean equals(Object obj) {
        return (obj instanceof IImagePropertyExposureProxy) && ((IImagePropertyExposureProxy) obj).swigCPtr == this.swigCPtr;
    }

    @Override
    public int hashCode() {
        return (int) this.swigCPtr;
    }

    public IExposureProxy getExposure() {
        // A 0 result from the native side becomes null rather than a wrapper around address 0.
        long ptr = WelvavexSsiVisionJNI.IImagePropertyExposureProxy_getExposure(this.swigCPtr, this);
        if (ptr == 0) {
            return null;
        }
        // false: the returned wrapper does not own the exposure object, so its own delete only
        // zeroes its address.
        return new IExposureProxy(ptr, false);
    }
}
