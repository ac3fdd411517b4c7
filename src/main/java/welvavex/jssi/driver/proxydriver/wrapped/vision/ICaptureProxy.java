/*
 * Handle to a native capture that reports its capture type and can duplicate itself. Both calls
 * pass the stored address to WelvavexSsiVisionJNI; the ownership flag decides whether delete or
 * finalize frees the native object.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

public class ICaptureProxy {
  protected boolean swigCMemOwn;
  private long swigCPtr;

  public ICaptureProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(ICaptureProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiVisionJNI.delete_ICaptureProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean equals(Object obj) {
    return obj instanceof ICaptureProxy && ((ICaptureProxy)obj).swigCPtr == swigCPtr;
  }

  public int hashCode() {
    return (int)swigCPtr;
  }

  public CaptureTypeProxy getCaptureType() {
    return CaptureTypeProxy.swigToEnum(WelvavexSsiVisionJNI.ICaptureProxy_getCaptureType(swigCPtr, this));
  }

  /**
   * The copy is wrapped with ownership true, so it is freed when that wrapper is deleted or
   * finalized; a zero address from native gives null.
   */
  public ICaptureProxy clone() {
    long cPtr = WelvavexSsiVisionJNI.ICaptureProxy_clone(swigCPtr, this);
    return (cPtr == 0) ? null : new ICaptureProxy(cPtr, true);
  }

}
