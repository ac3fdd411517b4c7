/*
 * Wraps a native exposure compensation imaging property as a subtype of IImagingPropertyProxy and
 * reads its exposure value as a double from the native side. The superclass receives the upcast
 * address and the same ownership flag. delete frees through the compensation entry point only when
 * owned, zeroes the address, then runs the superclass delete.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

public class IImagePropertyExposureCompensationProxy extends IImagingPropertyProxy {
    private long swigCPtr;

    public IImagePropertyExposureCompensationProxy(long cPtr, boolean cMemoryOwn) {
        super(WelvavexSsiVisionJNI.IImagePropertyExposureCompensationProxy_SWIGUpcast(cPtr), cMemoryOwn);
        this.swigCPtr = cPtr;
    }

    public static long getCPtr(IImagePropertyExposureCompensationProxy obj) {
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
            // Ownership is cleared before the native free, so a later finalizer call cannot free
            // the object again.
            if (this.swigCMemOwn) {
                this.swigCMemOwn = false;
                WelvavexSsiVisionJNI.delete_IImagePropertyExposureCompensationProxy(this.swigCPtr);
            }
            this.swigCPtr = 0L;
        }
        super.delete();
    }

    @Override
    public boolean equals(Object obj) {
        return (obj instanceof IImagePropertyExposureCompensationProxy) && ((IImagePropertyExposureCompensationProxy) obj).swigCPtr == this.swigCPtr;
    }

    @Override
    public int hashCode() {
        return (int) this.swigCPtr;
    }

    public double getExposureValue() {
        // After delete the address is 0, and this call passes 0 to the native side.
        return WelvavexSsiVisionJNI.IImagePropertyExposureCompensationProxy_getExposureValue(this.swigCPtr, this);
    }
}
