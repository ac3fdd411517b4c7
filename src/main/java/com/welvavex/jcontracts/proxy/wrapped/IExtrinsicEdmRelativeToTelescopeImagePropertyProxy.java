/*
 * Wraps a native Edm-relative-to-telescope property with six double fields, Edm position X/Y/Z and
 * rotation X/Y/Z, each read and written by a JNI call that takes this proxy's pointer.
 * Construction records the pointer and whether Java owns the native memory; delete, which finalize
 * also reaches, frees it only when owned and then zeroes the pointer.
 */
package com.welvavex.jcontracts.proxy.wrapped;

public class IExtrinsicEdmRelativeToTelescopeImagePropertyProxy extends ISpatialImagePropertyProxy {
    private long swigCPtr;
    
    public IExtrinsicEdmRelativeToTelescopeImagePropertyProxy(long cPtr, boolean cMemoryOwn) {
        // SWIGUpcast turns this pointer into the base-class pointer that the superclass stores;
        // the raw one stays here in swigCPtr.
        super(WelvavexContractsJNI.IExtrinsicEdmRelativeToTelescopeImagePropertyProxy_SWIGUpcast(cPtr), cMemoryOwn);
        swigCPtr = cPtr;
    }
    
    public static long getCPtr(IExtrinsicEdmRelativeToTelescopeImagePropertyProxy obj) {
        // Returns 0 for null, so this static helper never dereferences a missing proxy.
        return (obj == null) ? 0 : obj.swigCPtr;
    }
    
    protected void finalize() {
        delete();
    }
    
    /**
     * Being synchronized keeps two threads, such as the finalizer and a caller, from both passing
     * the checks and freeing the object twice.
     */
    public synchronized void delete() {
        if(swigCPtr != 0) {
            if(swigCMemOwn) {
                swigCMemOwn = false;
                WelvavexContractsJNI.delete_IExtrinsicEdmRelativeToTelescopeImagePropertyProxy(swigCPtr);
            }
            // Zeroed whether or not this proxy owned the memory, so a non-owning proxy still
            // forgets its pointer.
            swigCPtr = 0;
        }
        super.delete();
    }
    
    public double getEdmPositionX() {
        // After delete, swigCPtr is 0 and getters pass that 0 on unchanged, so call them only
        // while the proxy is live.
        return WelvavexContractsJNI.IExtrinsicEdmRelativeToTelescopeImagePropertyProxy_getEdmPositionX(swigCPtr, this);
    }
    
    public void setEdmPositionX(double value) {
        WelvavexContractsJNI.IExtrinsicEdmRelativeToTelescopeImagePropertyProxy_setEdmPositionX(swigCPtr, this, value);
    }
    
    public double getEdmPositionY() {
        return WelvavexContractsJNI.IExtrinsicEdmRelativeToTelescopeImagePropertyProxy_getEdmPositionY(swigCPtr, this);
    }
    
    public void setEdmPositionY(double value) {
        WelvavexContractsJNI.IExtrinsicEdmRelativeToTelescopeImagePropertyProxy_setEdmPositionY(swigCPtr, this, value);
    }
    
    public double getEdmPositionZ() {
        return WelvavexContractsJNI.IExtrinsicEdmRelativeToTelescopeImagePropertyProxy_getEdmPositionZ(swigCPtr, this);
    }
    
    public void setEdmPositionZ(double value) {
        WelvavexContractsJNI.IExtrinsicEdmRelativeToTelescopeImagePropertyProxy_setEdmPositionZ(swigCPtr, this, value);
    }
    
    public double getEdmRotationX() {
        return WelvavexContractsJNI.IExtrinsicEdmRelativeToTelescopeImagePropertyProxy_getEdmRotationX(swigCPtr, this);
    }
    
    public void setEdmRotationX(double value) {
        WelvavexContractsJNI.IExtrinsicEdmRelativeToTelescopeImagePropertyProxy_setEdmRotationX(swigCPtr, this, value);
    }
    
    public double getEdmRotationY() {
        return WelvavexContractsJNI.IExtrinsicEdmRelativeToTelescopeImagePropertyProxy_getEdmRotationY(swigCPtr, this);
    }
    
    public void setEdmRotationY(double value) {
        WelvavexContractsJNI.IExtrinsicEdmRelativeToTelescopeImagePropertyProxy_setEdmRotationY(swigCPtr, this, value);
    }
    
    public double getEdmRotationZ() {
        return WelvavexContractsJNI.IExtrinsicEdmRelativeToTelescopeImagePropertyProxy_getEdmRotationZ(swigCPtr, this);
    }
    
    public void setEdmRotationZ(double value) {
        WelvavexContractsJNI.IExtrinsicEdmRelativeToTelescopeImagePropertyProxy_setEdmRotationZ(swigCPtr, this, value);
    }
    
}
