/*
 * Exposes a native prism target's integer target id. Callers can read or set it, list the
 * supported ids, or test a single id, and each call forwards swigCPtr and this object to
 * WelvavexSsiTotalStationJNI.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class IPrismIdTargetProxy extends IPrismAdvancedTargetProxy {
  private long swigCPtr;

  protected IPrismIdTargetProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiTotalStationJNI.IPrismIdTargetProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IPrismIdTargetProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        // After this block swigCPtr is zero, so a later delete or the finalizer skips the native
        // call at this level.
        WelvavexSsiTotalStationJNI.delete_IPrismIdTargetProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object o) {
    return (o instanceof IPrismIdTargetProxy) && (((IPrismIdTargetProxy)o).swigCPtr == swigCPtr);
  }

  public int hashCode() {
    return (int)swigCPtr;
  }

  public int getTargetId() {
    return WelvavexSsiTotalStationJNI.IPrismIdTargetProxy_getTargetId(swigCPtr, this);
  }

  public void setTargetId(int value) {
    WelvavexSsiTotalStationJNI.IPrismIdTargetProxy_setTargetId(swigCPtr, this, value);
  }

  public IntVectorTS listSupportedTargetIds() {
    // The returned vector wrapper is created with ownership true, so deleting it releases the
    // native list it holds.
    return new IntVectorTS(WelvavexSsiTotalStationJNI.IPrismIdTargetProxy_listSupportedTargetIds(swigCPtr, this), true);
  }

  public boolean isTargetIdSupported(int value) {
    return WelvavexSsiTotalStationJNI.IPrismIdTargetProxy_isTargetIdSupported(swigCPtr, this, value);
  }

}
