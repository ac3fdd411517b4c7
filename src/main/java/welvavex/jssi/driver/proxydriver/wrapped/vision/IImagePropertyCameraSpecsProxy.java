/*
 * Wraps a native camera specs imaging property as a subtype of IImagingPropertyProxy. Its one
 * query is static: getContractProperty takes a wrapper, passes its address (0 for null) to the
 * native side and wraps a nonzero result as an ICameraPropertyProxy with ownership false. As in
 * the other wrappers, an owned object is freed once by delete, which the finalizer also calls.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

import com.welvavex.jcontracts.proxy.wrapped.ICameraPropertyProxy;

public class IImagePropertyCameraSpecsProxy extends IImagingPropertyProxy {
    private long swigCPtr;

    public IImagePropertyCameraSpecsProxy(long cPtr, boolean cMemoryOwn) {
        super(WelvavexSsiVisionJNI.IImagePropertyCameraSpecsProxy_SWIGUpcast(cPtr), cMemoryOwn);
        this.swigCPtr = cPtr;
    }

    public static long getCPtr(IImagePropertyCameraSpecsProxy obj) {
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
                WelvavexSsiVisionJNI.delete_IImagePropertyCameraSpecsProxy(this.swigCPtr);
            }
            this.swigCPtr = 0L;
        }
        super.delete();
    }

    @Override
    public boolean equals(Object obj) {
        return (obj instanceof IImagePropertyCameraSpecsProxy) && ((IImagePropertyCameraSpecsProxy) obj).swigCPtr == this.swigCPtr;
    }

    @Override
    public int hashCode() {
        return (int) this.swigCPtr;
    }

    public static ICameraPropertyProxy getContractProperty(IImagePropertyCameraSpecsProxy pObj) {
        // A null pObj reaches the native side as address 0 through getCPtr; a 0 result becomes
        // null.
        long ptr = WelvavexSsiVisionJNI.IImagePropertyCameraSpecsProxy_getContractProperty(getCPtr(pObj), pObj);
        if (ptr == 0) {
            return null;
        }
        return new ICameraPropertyProxy(ptr, false);
    }
}
