/*
 * Adds target-lock-mode handling to a prism target with size: callers can list the supported lock
 * modes, check one, and read or set the current one. Lock modes cross the native boundary as ints
 * via swigValue and are mapped back with Prism360DegreeTargetLockModeProxy.swigToEnum. Memory is
 * released from this level down through IPrismWithSizeTargetProxy.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class IPrism360DegreeTargetProxy extends IPrismWithSizeTargetProxy {
  private long swigCPtr;

  protected IPrism360DegreeTargetProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiTotalStationJNI.IPrism360DegreeTargetProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IPrism360DegreeTargetProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * The inherited flag is cleared before the native delete, so each parent delete only zeroes its
   * pointer.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_IPrism360DegreeTargetProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
    if(!(obj instanceof IPrism360DegreeTargetProxy))
      return false;
    return ((IPrism360DegreeTargetProxy)obj).swigCPtr == this.swigCPtr;
  }

  public int hashCode() {
    return (int)this.swigCPtr;
  }

  public Prism360DegreeTargetLockModeProxy getTargetLockMode() {
    return Prism360DegreeTargetLockModeProxy.swigToEnum(WelvavexSsiTotalStationJNI.IPrism360DegreeTargetProxy_getTargetLockMode(swigCPtr, this));
  }

  /**
   * targetLockMode must not be null, since swigValue is called on it before the native call.
   */
  public void setTargetLockMode(Prism360DegreeTargetLockModeProxy targetLockMode) {
    WelvavexSsiTotalStationJNI.IPrism360DegreeTargetProxy_setTargetLockMode(swigCPtr, this, targetLockMode.swigValue());
  }

  /**
   * The list is wrapped with ownership true, so the caller's vector frees its native copy on
   * delete or finalization.
   */
  public Prism360DegreeTargetLockModeVector listSupportedTargetLockModes() {
    return new Prism360DegreeTargetLockModeVector(WelvavexSsiTotalStationJNI.IPrism360DegreeTargetProxy_listSupportedTargetLockModes(swigCPtr, this), true);
  }

  /**
   * Lets a caller check one mode before setTargetLockMode without scanning the full list.
   */
  public boolean isTargetLockModeSupported(Prism360DegreeTargetLockModeProxy lockMode) {
    return WelvavexSsiTotalStationJNI.IPrism360DegreeTargetProxy_isTargetLockModeSupported(swigCPtr, this, lockMode.swigValue());
  }

}
