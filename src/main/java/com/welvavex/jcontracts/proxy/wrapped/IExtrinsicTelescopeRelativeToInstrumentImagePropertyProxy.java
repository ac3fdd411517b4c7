/*
 * Wraps a native telescope-relative-to-instrument extrinsic property, exposing position and
 * rotation along X, Y and Z as six double get/set pairs that forward to JNI with the stored
 * pointer. The constructor stores the pointer and ownership flag. delete frees the native object
 * only if it is owned, zeroes the pointer, then calls the superclass delete, and finalize simply
 * calls delete.
 */
package com.welvavex.jcontracts.proxy.wrapped;

public class IExtrinsicTelescopeRelativeToInstrumentImagePropertyProxy extends ISpatialImagePropertyProxy {
    private long swigCPtr;
    
    public IExtrinsicTelescopeRelativeToInstrumentImagePropertyProxy(long cPtr, boolean cMemoryOwn) {
        // The base class gets the upcast pointer; keeping cPtr here lets the class-specific JNI
        // functions receive the original type.
        super(WelvavexContractsJNI.IExtrinsicTelescopeRelativeToInstrumentImagePropertyProxy_SWIGUpcast(cPtr), cMemoryOwn);
        swigCPtr = cPtr;
    }
    
    public static long getCPtr(IExtrinsicTelescopeRelativeToInstrumentImagePropertyProxy obj) {
        // Example: getCPtr(null) is 0, and getCPtr(p) is p's current pointer, which becomes 0 once
        // p is deleted.
        return (obj == null) ? 0 : obj.swigCPtr;
    }
    
    /**
     * Garbage collection can reach the same delete as an explicit call, so delete must tolerate
     * being called again.
     */
    protected void finalize() {
        delete();
    }
    
    public synchronized void delete() {
        if(swigCPtr != 0) {
            if(swigCMemOwn) {
                swigCMemOwn = false;
                // Reached only when the pointer is non-zero and owned, and ownership was just
                // cleared, so this runs at most once per proxy.
                WelvavexContractsJNI.delete_IExtrinsicTelescopeRelativeToInstrumentImagePropertyProxy(swigCPtr);
            }
            swigCPtr = 0;
        }
        super.delete();
    }
    
    public double getPositionX() {
        return WelvavexContractsJNI.IExtrinsicTelescopeRelativeToInstrumentImagePropertyProxy_getPositionX(swigCPtr, this);
    }
    
    public void setPositionX(double value) {
        // The value goes to native memory as is; Java adds no validation.
        WelvavexContractsJNI.IExtrinsicTelescopeRelativeToInstrumentImagePropertyProxy_setPositionX(swigCPtr, this, value);
    }
    
    public double getPositionY() {
        return WelvavexContractsJNI.IExtrinsicTelescopeRelativeToInstrumentImagePropertyProxy_getPositionY(swigCPtr, this);
    }
    
    public void setPositionY(double value) {
        WelvavexContractsJNI.IExtrinsicTelescopeRelativeToInstrumentImagePropertyProxy_setPositionY(swigCPtr, this, value);
    }
    
    public double getPositionZ() {
        return WelvavexContractsJNI.IExtrinsicTelescopeRelativeToInstrumentImagePropertyProxy_getPositionZ(swigCPtr, this);
    }
    
    public void setPositionZ(double value) {
        WelvavexContractsJNI.IExtrinsicTelescopeRelativeToInstrumentImagePropertyProxy_setPositionZ(swigCPtr, this, value);
    }
    
    public double getRotationX() {
        return WelvavexContractsJNI.IExtrinsicTelescopeRelativeToInstrumentImagePropertyProxy_getRotationX(swigCPtr, this);
    }
    
    public void setRotationX(double value) {
        WelvavexContractsJNI.IExtrinsicTelescopeRelativeToInstrumentImagePropertyProxy_setRotationX(swigCPtr, this, value);
    }
    
    public double getRotationY() {
        return WelvavexContractsJNI.IExtrinsicTelescopeRelativeToInstrumentImagePropertyProxy_getRotationY(swigCPtr, this);
    }
    
    public void setRotationY(double value) {
        WelvavexContractsJNI.IExtrinsicTelescopeRelativeToInstrumentImagePropertyProxy_setRotationY(swigCPtr, this, value);
    }
    
    public double getRotationZ() {
        return WelvavexContractsJNI.IExtrinsicTelescopeRelativeToInstrumentImagePropertyProxy_getRotationZ(swigCPtr, this);
    }
    
    public void setRotationZ(double value) {
        WelvavexContractsJNI.IExtrinsicTelescopeRelativeToInstrumentImagePropertyProxy_setRotationZ(swigCPtr, this, value);
    }
    
}
