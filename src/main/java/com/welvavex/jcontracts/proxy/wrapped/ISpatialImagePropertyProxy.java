/*
 * Wraps a native spatial image property behind a raw pointer held in swigCPtr, plus a flag saying
 * whether this wrapper owns that pointer. Each call goes through WelvavexContractsJNI with the
 * pointer. getType turns the returned integer into a SpatialImagePropertyTypeProxy, and the static
 * getters return wrappers for the specific property kinds. Those returned wrappers are built with
 * ownership false, so deleting them only clears their pointer. delete, also run from finalize,
 * passes an owned pointer on for deletion at most once.
 */
package com.welvavex.jcontracts.proxy.wrapped;

public class ISpatialImagePropertyProxy {
  /**
   * True when this wrapper is the one that passes the pointer to the delete call; delete clears
   * the flag before making that call.
   */
  protected boolean swigCMemOwn;

  private long swigCPtr;

  public ISpatialImagePropertyProxy(long cPtr, boolean cMemoryOwn) {
    this.swigCMemOwn = cMemoryOwn;
    this.swigCPtr = cPtr;
  }

  /**
   * Returns 0 for a null wrapper, so the static getters can pass a null argument through to the
   * native side.
   */
  public static long getCPtr(ISpatialImagePropertyProxy obj) {
    return obj == null ? 0L : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Synchronized and idempotent: the pointer is zeroed after the first run, so an explicit call
   * followed by finalize, or two threads at once, reach the delete call at most once, and only
   * when this wrapper owned the pointer.
   */
  public synchronized void delete() {
    if (this.swigCPtr != 0L) {
      if (this.swigCMemOwn) {
        this.swigCMemOwn = false;
        WelvavexContractsJNI.delete_ISpatialImagePropertyProxy(this.swigCPtr);
      } 
      this.swigCPtr = 0L;
    } 
  }

  public SpatialImagePropertyTypeProxy getType() {
    return SpatialImagePropertyTypeProxy.swigToEnum(WelvavexContractsJNI.ISpatialImagePropertyProxy_getType(this.swigCPtr, this));
  }

  public static ICameraPropertyProxy getCameraProperty(ISpatialImagePropertyProxy obj) {
    long cPtr = WelvavexContractsJNI.ISpatialImagePropertyProxy_getCameraProperty(getCPtr(obj), obj);
    // A 0 pointer from the native call yields null; otherwise the result wraps the pointer without
    // ownership, so its own delete never passes the pointer on.
    return (cPtr == 0L) ? null : new ICameraPropertyProxy(cPtr, false);
  }

  public static IExtrinsicCameraRelativeToTelescopeImagePropertyProxy getExtrinsicCameraRelativeToTelescopeImageProperty(ISpatialImagePropertyProxy obj) {
    long cPtr = WelvavexContractsJNI.ISpatialImagePropertyProxy_getExtrinsicCameraRelativeToTelescopeImageProperty(getCPtr(obj), obj);
    return (cPtr == 0L) ? null : new IExtrinsicCameraRelativeToTelescopeImagePropertyProxy(cPtr, false);
  }

  public static IExtrinsicEdmRelativeToTelescopeImagePropertyProxy getExtrinsicEdmRelativeToTelescopeImageProperty(ISpatialImagePropertyProxy obj) {
    long cPtr = WelvavexContractsJNI.ISpatialImagePropertyProxy_getExtrinsicEdmRelativeToTelescopeImageProperty(getCPtr(obj), obj);
    return (cPtr == 0L) ? null : new IExtrinsicEdmRelativeToTelescopeImagePropertyProxy(cPtr, false);
  }

  public static IExtrinsicTelescopeRelativeToInstrumentImagePropertyProxy getExtrinsicTelescopeRelativeToInstrumentImageProperty(ISpatialImagePropertyProxy obj) {
    long cPtr = WelvavexContractsJNI.ISpatialImagePropertyProxy_getExtrinsicTelescopeRelativeToInstrumentImageProperty(getCPtr(obj), obj);
    return (cPtr == 0L) ? null : new IExtrinsicTelescopeRelativeToInstrumentImagePropertyProxy(cPtr, false);
  }

  public static IIntrinsicCroppingPropertyProxy getIntrinsicCroppingProperty(ISpatialImagePropertyProxy obj) {
    long cPtr = WelvavexContractsJNI.ISpatialImagePropertyProxy_getIntrinsicCroppingProperty(getCPtr(obj), obj);
    return (cPtr == 0L) ? null : new IIntrinsicCroppingPropertyProxy(cPtr, false);
  }

  public static IIntrinsicDistortionImagePropertyProxy getIntrinsicDistortionImageProperty(ISpatialImagePropertyProxy obj) {
    long cPtr = WelvavexContractsJNI.ISpatialImagePropertyProxy_getIntrinsicDistortionImageProperty(getCPtr(obj), obj);
    return (cPtr == 0L) ? null : new IIntrinsicDistortionImagePropertyProxy(cPtr, false);
  }

  public static IIntrinsicImagePropertyProxy getIntrinsicImageProperty(ISpatialImagePropertyProxy obj) {
    long cPtr = WelvavexContractsJNI.ISpatialImagePropertyProxy_getIntrinsicImageProperty(getCPtr(obj), obj);
    return (cPtr == 0L) ? null : new IIntrinsicImagePropertyProxy(cPtr, false);
  }
}
