/*
 * Wraps one native camera property object: getPixelSize reads through JNI, and delete, which
 * finalize also reaches, frees the native object at most once.
 */
package com.welvavex.jcontracts.proxy.wrapped;

public class ICameraPropertyProxy extends ISpatialImagePropertyProxy {
    private long swigCPtr;
    
    public ICameraPropertyProxy(long cPtr, boolean cMemoryOwn) {
        super(WelvavexContractsJNI.ICameraPropertyProxy_SWIGUpcast(cPtr), cMemoryOwn);
        swigCPtr = cPtr;
    }
    
    public static long getCPtr(ICameraPropertyProxy obj) {
        return (obj == null) ? 0 : obj.swigCPtr;
    }
    
    protected void finalize() {
        delete();
    }
    
    public synchronized void delete() {
        if(swigCPtr != 0) {
            // Ownership is dropped before the native delete, so a later call, such as finalize
            // after an explicit delete, never frees the object twice.
            if(swigCMemOwn) {
                swigCMemOwn = false;
                WelvavexContractsJNI.delete_ICameraPropertyProxy(swigCPtr);
            }
            swigCPtr = 0;
        }
        super.delete();
    }
    
    public double getPixelSize() {
        return WelvavexContractsJNI.ICameraPropertyProxy_getPixelSize(swigCPtr, this);
    }
    
}
