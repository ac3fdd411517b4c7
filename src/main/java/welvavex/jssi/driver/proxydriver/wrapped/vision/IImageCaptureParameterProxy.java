/*
 * Wraps a native image capture parameter object as an ICaptureParameterProxy. The superclass gets
 * the upcast address while this class keeps the original one, so one native object is reached
 * through two addresses. When owned, delete frees through the subclass entry point, then lets the
 * superclass clear its own address.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

public class IImageCaptureParameterProxy extends ICaptureParameterProxy {
    private long swigCPtr;

    /**
     * The same cMemoryOwn flag reaches the superclass, which stores it in the inherited
     * swigCMemOwn read by delete.
     */
    protected IImageCaptureParameterProxy(long cPtr, boolean cMemoryOwn) {
        super(WelvavexSsiVisionJNI.IImageCaptureParameterProxy_SWIGUpcast(cPtr), cMemoryOwn);
        this.swigCPtr = cPtr;
    }

    protected static long getCPtr(IImageCaptureParameterProxy obj) {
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
            // Clearing the inherited flag here means super.delete below finds ownership already
            // false.
            if (this.swigCMemOwn) {
                this.swigCMemOwn = false;
                WelvavexSsiVisionJNI.delete_IImageCaptureParameterProxy(this.swigCPtr);
            }
            this.swigCPtr = 0L;
        }
        super.delete();
    }

    @Override
    public boolean equals(Object obj) {
        return (obj instanceof IImageCaptureParameterProxy) && ((IImageCaptureParameterProxy) obj).swigCPtr == this.swigCPtr;
    }

    @Override
    public int hashCode() {
        return (int) this.swigCPtr;
    }
}
