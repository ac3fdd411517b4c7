/*
 * Wraps a native cropping property as read-only: six int getters give the output image width and
 * height and the source column, row, width and height in pixels, each forwarded to JNI with the
 * stored pointer. delete and finalize manage the native object's lifetime.
 */
package com.welvavex.jcontracts.proxy.wrapped;

public class IIntrinsicCroppingPropertyProxy extends ISpatialImagePropertyProxy {
    private long swigCPtr;
    
    public IIntrinsicCroppingPropertyProxy(long cPtr, boolean cMemoryOwn) {
        super(WelvavexContractsJNI.IIntrinsicCroppingPropertyProxy_SWIGUpcast(cPtr), cMemoryOwn);
        // Kept apart from the superclass pointer because the cropping JNI functions take this
        // class's own pointer.
        swigCPtr = cPtr;
    }
    
    public static long getCPtr(IIntrinsicCroppingPropertyProxy obj) {
        return (obj == null) ? 0 : obj.swigCPtr;
    }
    
    protected void finalize() {
        delete();
    }
    
    public synchronized void delete() {
        if(swigCPtr != 0) {
            // Only an owning proxy frees the native object; with cMemoryOwn false, delete just
            // zeroes the pointer.
            if(swigCMemOwn) {
                swigCMemOwn = false;
                WelvavexContractsJNI.delete_IIntrinsicCroppingPropertyProxy(swigCPtr);
            }
            swigCPtr = 0;
        }
        super.delete();
    }
    
    public int getImageWidthInPixel() {
        // No setters exist, so cropping values can only be read from Java.
        return WelvavexContractsJNI.IIntrinsicCroppingPropertyProxy_getImageWidthInPixel(swigCPtr, this);
    }
    
    public int getImageHeightInPixel() {
        return WelvavexContractsJNI.IIntrinsicCroppingPropertyProxy_getImageHeightInPixel(swigCPtr, this);
    }
    
    public int getSourceColumnInPixel() {
        return WelvavexContractsJNI.IIntrinsicCroppingPropertyProxy_getSourceColumnInPixel(swigCPtr, this);
    }
    
    public int getSourceRowInPixel() {
        return WelvavexContractsJNI.IIntrinsicCroppingPropertyProxy_getSourceRowInPixel(swigCPtr, this);
    }
    
    public int getSourceWidthInPixel() {
        return WelvavexContractsJNI.IIntrinsicCroppingPropertyProxy_getSourceWidthInPixel(swigCPtr, this);
    }
    
    public int getSourceHeightInPixel() {
        return WelvavexContractsJNI.IIntrinsicCroppingPropertyProxy_getSourceHeightInPixel(swigCPtr, this);
    }
    
}
