/*
 * Wraps a native intrinsic distortion property: a lens type plus seven doubles, each with a getter
 * and setter forwarded through JNI. The doubles are angular magnification, symmetric terms 2, 4, 6
 * and 8, and asymmetric row and column terms. The lens crosses JNI as an int, converted with
 * swigToEnum on read and swigValue on write. Lifetime follows the pointer and ownership flag set
 * in the constructor, with delete freeing the native object once and finalize calling delete.
 */
package com.welvavex.jcontracts.proxy.wrapped;

public class IIntrinsicDistortionImagePropertyProxy extends ISpatialImagePropertyProxy {
    private long swigCPtr;
    
    public IIntrinsicDistortionImagePropertyProxy(long cPtr, boolean cMemoryOwn) {
        // The superclass stores the base-type pointer from the upcast; this class keeps cPtr for
        // its own JNI functions.
        super(WelvavexContractsJNI.IIntrinsicDistortionImagePropertyProxy_SWIGUpcast(cPtr), cMemoryOwn);
        swigCPtr = cPtr;
    }
    
    public static long getCPtr(IIntrinsicDistortionImagePropertyProxy obj) {
        return (obj == null) ? 0 : obj.swigCPtr;
    }
    
    protected void finalize() {
        delete();
    }
    
    public synchronized void delete() {
        if(swigCPtr != 0) {
            // Ownership is dropped before the native delete, so a repeated delete, explicit or
            // from finalize, skips freeing.
            if(swigCMemOwn) {
                swigCMemOwn = false;
                WelvavexContractsJNI.delete_IIntrinsicDistortionImagePropertyProxy(swigCPtr);
            }
            swigCPtr = 0;
        }
        // Runs even when the pointer was already 0, leaving the superclass to handle its own
        // state.
        super.delete();
    }
    
    public LensTypeProxy getLens() {
        // Native code returns the lens as an int; swigToEnum maps it back to a LensTypeProxy
        // constant.
        return LensTypeProxy.swigToEnum(WelvavexContractsJNI.IIntrinsicDistortionImagePropertyProxy_getLens(swigCPtr, this));
    }
    
    public void setLens(LensTypeProxy value) {
        // value.swigValue() dereferences the argument, so setLens(null) throws
        // NullPointerException before any native call.
        WelvavexContractsJNI.IIntrinsicDistortionImagePropertyProxy_setLens(swigCPtr, this, value.swigValue());
    }
    
    public double getAngularMagnification() {
        return WelvavexContractsJNI.IIntrinsicDistortionImagePropertyProxy_getAngularMagnification(swigCPtr, this);
    }
    
    public void setAngularMagnification(double value) {
        WelvavexContractsJNI.IIntrinsicDistortionImagePropertyProxy_setAngularMagnification(swigCPtr, this, value);
    }
    
    public double getSymmetric2() {
        // Symmetric and asymmetric terms are plain doubles passed through without Java-side
        // checks.
        return WelvavexContractsJNI.IIntrinsicDistortionImagePropertyProxy_getSymmetric2(swigCPtr, this);
    }
    
    public void setSymmetric2(double value) {
        WelvavexContractsJNI.IIntrinsicDistortionImagePropertyProxy_setSymmetric2(swigCPtr, this, value);
    }
    
    public double getSymmetric4() {
        return WelvavexContractsJNI.IIntrinsicDistortionImagePropertyProxy_getSymmetric4(swigCPtr, this);
    }
    
    public void setSymmetric4(double value) {
        WelvavexContractsJNI.IIntrinsicDistortionImagePropertyProxy_setSymmetric4(swigCPtr, this, value);
    }
    
    public double getSymmetric6() {
        return WelvavexContractsJNI.IIntrinsicDistortionImagePropertyProxy_getSymmetric6(swigCPtr, this);
    }
    
    public void setSymmetric6(double value) {
        WelvavexContractsJNI.IIntrinsicDistortionImagePropertyProxy_setSymmetric6(swigCPtr, this, value);
    }
    
    public double getSymmetric8() {
        return WelvavexContractsJNI.IIntrinsicDistortionImagePropertyProxy_getSymmetric8(swigCPtr, this);
    }
    
    public void setSymmetric8(double value) {
        WelvavexContractsJNI.IIntrinsicDistortionImagePropertyProxy_setSymmetric8(swigCPtr, this, value);
    }
    
    public double getAsymmetricRow() {
        return WelvavexContractsJNI.IIntrinsicDistortionImagePropertyProxy_getAsymmetricRow(swigCPtr, this);
    }
    
    public void setAsymmetricRow(double value) {
        WelvavexContractsJNI.IIntrinsicDistortionImagePropertyProxy_setAsymmetricRow(swigCPtr, this, value);
    }
    
    public double getAsymmetricCol() {
        return WelvavexContractsJNI.IIntrinsicDistortionImagePropertyProxy_getAsymmetricCol(swigCPtr, this);
    }
    
    public void setAsymmetricCol(double value) {
        WelvavexContractsJNI.IIntrinsicDistortionImagePropertyProxy_setAsymmetricCol(swigCPtr, this, value);
    }
    
}
