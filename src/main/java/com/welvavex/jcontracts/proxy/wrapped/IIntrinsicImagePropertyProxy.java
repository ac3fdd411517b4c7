/*
 * Wraps a native intrinsic image property as read-only: integer width and height in pixels, plus
 * double principal distance and principal point column and row in pixels, each read by a JNI call
 * with the stored pointer.
 */
package com.welvavex.jcontracts.proxy.wrapped;

public class IIntrinsicImagePropertyProxy extends ISpatialImagePropertyProxy {
    private long swigCPtr;
    
    public IIntrinsicImagePropertyProxy(long cPtr, boolean cMemoryOwn) {
        super(WelvavexContractsJNI.IIntrinsicImagePropertyProxy_SWIGUpcast(cPtr), cMemoryOwn);
        swigCPtr = cPtr;
    }
    
    public static long getCPtr(IIntrinsicImagePropertyProxy obj) {
        return (obj == null) ? 0 : obj.swigCPtr;
    }
    
    protected void finalize() {
        delete();
    }
    
    /**
     * Synchronized and guarded by a zero check, so finalize and an explicit call can both reach it
     * without a double free.
     */
    public synchronized void delete() {
        if(swigCPtr != 0) {
            if(swigCMemOwn) {
                swigCMemOwn = false;
                WelvavexContractsJNI.delete_IIntrinsicImagePropertyProxy(swigCPtr);
            }
            swigCPtr = 0;
        }
        super.delete();
    }
    
    /**
     * Valid only before delete, which sets swigCPtr to 0, a value this call would then pass on.
     */
    public int getWidthInPixel() {
        return WelvavexContractsJNI.IIntrinsicImagePropertyProxy_getWidthInPixel(swigCPtr, this);
    }
    
    public int getHeightInPixel() {
        return WelvavexContractsJNI.IIntrinsicImagePropertyProxy_getHeightInPixel(swigCPtr, this);
    }
    
    public double getPrincipalDistanceInPixel() {
        return WelvavexContractsJNI.IIntrinsicImagePropertyProxy_getPrincipalDistanceInPixel(swigCPtr, this);
    }
    
    public double getPrincipalPointColumnInPixel() {
        return WelvavexContractsJNI.IIntrinsicImagePropertyProxy_getPrincipalPointColumnInPixel(swigCPtr, this);
    }
    
    public double getPrincipalPointRowInPixel() {
        return WelvavexContractsJNI.IIntrinsicImagePropertyProxy_getPrincipalPointRowInPixel(swigCPtr, this);
    }
    
}
