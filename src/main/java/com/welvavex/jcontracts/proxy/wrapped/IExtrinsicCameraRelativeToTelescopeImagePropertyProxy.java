/*
 * Wraps a native camera-relative-to-telescope extrinsic property with six doubles, position and
 * rotation along X, Y and Z, each a get/set pair forwarded through JNI with this proxy's pointer.
 * The constructor records the pointer and whether Java owns the native memory; delete frees it
 * only when owned, and finalize calls the same delete. Afterwards the pointer is zero.
 */
package com.welvavex.jcontracts.proxy.wrapped;

public class IExtrinsicCameraRelativeToTelescopeImagePropertyProxy extends ISpatialImagePropertyProxy {
    private long swigCPtr;
    
    public IExtrinsicCameraRelativeToTelescopeImagePropertyProxy(long cPtr, boolean cMemoryOwn) {
        // The superclass receives the pointer converted to its own base type, while this class
        // keeps the unconverted one for its own JNI calls.
        super(WelvavexContractsJNI.IExtrinsicCameraRelativeToTelescopeImagePropertyProxy_SWIGUpcast(cPtr), cMemoryOwn);
        swigCPtr = cPtr;
    }
    
    public static long getCPtr(IExtrinsicCameraRelativeToTelescopeImagePropertyProxy obj) {
        // Null gives 0 instead of a NullPointerException.
        return (obj == null) ? 0 : obj.swigCPtr;
    }
    
    protected void finalize() {
        delete();
    }
    
    public synchronized void delete() {
        // A pointer of 0 means this level was already deleted; then only the superclass cleanup
        // runs.
        if(swigCPtr != 0) {
            if(swigCMemOwn) {
                // Clearing ownership first keeps a second delete from freeing the native object
                // again; a proxy built with cMemoryOwn false never frees it.
                swigCMemOwn = false;
                WelvavexContractsJNI.delete_IExtrinsicCameraRelativeToTelescopeImagePropertyProxy(swigCPtr);
            }
            swigCPtr = 0;
        }
        // Runs after this class's cleanup, so teardown goes from subclass to base.
        super.delete();
    }
    
    public double getCameraPositionX() {
        return WelvavexContractsJNI.IExtrinsicCameraRelativeToTelescopeImagePropertyProxy_getCameraPositionX(swigCPtr, this);
    }
    
    /**
     * Setters write straight to the native object with no range check on the Java side, so any
     * double, NaN included, is passed on.
     */
    public void setCameraPositionX(double value) {
        WelvavexContractsJNI.IExtrinsicCameraRelativeToTelescopeImagePropertyProxy_setCameraPositionX(swigCPtr, this, value);
    }
    
    public double getCameraPositionY() {
        return WelvavexContractsJNI.IExtrinsicCameraRelativeToTelescopeImagePropertyProxy_getCameraPositionY(swigCPtr, this);
    }
    
    public void setCameraPositionY(double value) {
        WelvavexContractsJNI.IExtrinsicCameraRelativeToTelescopeImagePropertyProxy_setCameraPositionY(swigCPtr, this, value);
    }
    
    public double getCameraPositionZ() {
        return WelvavexContractsJNI.IExtrinsicCameraRelativeToTelescopeImagePropertyProxy_getCameraPositionZ(swigCPtr, this);
    }
    
    public void setCameraPositionZ(double value) {
        WelvavexContractsJNI.IExtrinsicCameraRelativeToTelescopeImagePropertyProxy_setCameraPositionZ(swigCPtr, this, value);
    }
    
    public double getCameraRotationX() {
        return WelvavexContractsJNI.IExtrinsicCameraRelativeToTelescopeImagePropertyProxy_getCameraRotationX(swigCPtr, this);
    }
    
    public void setCameraRotationX(double value) {
        WelvavexContractsJNI.IExtrinsicCameraRelativeToTelescopeImagePropertyProxy_setCameraRotationX(swigCPtr, this, value);
    }
    
    public double getCameraRotationY() {
        return WelvavexContractsJNI.IExtrinsicCameraRelativeToTelescopeImagePropertyProxy_getCameraRotationY(swigCPtr, this);
    }
    
    public void setCameraRotationY(double value) {
        WelvavexContractsJNI.IExtrinsicCameraRelativeToTelescopeImagePropertyProxy_setCameraRotationY(swigCPtr, this, value);
    }
    
    public double getCameraRotationZ() {
        return WelvavexContractsJNI.IExtrinsicCameraRelativeToTelescopeImagePropertyProxy_getCameraRotationZ(swigCPtr, this);
    }
    
    public void setCameraRotationZ(double value) {
        WelvavexContractsJNI.IExtrinsicCameraRelativeToTelescopeImagePropertyProxy_setCameraRotationZ(swigCPtr, this, value);
    }
    
}
