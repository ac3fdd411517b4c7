/*
 * Holds the native pointer for an IPrismLongRangeTargetProxy handle on top of IPrismTargetProxy
 * and has no accessors of its own. Delete frees this level while the flag shows ownership, then
 * defers to the parent.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class IPrismLongRangeTargetProxy extends IPrismTargetProxy {
  private long swigCPtr;

  protected IPrismLongRangeTargetProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiTotalStationJNI.IPrismLongRangeTargetProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IPrismLongRangeTargetProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_IPrismLongRangeTargetProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object o) {
    return (o instanceof IPrismLongRangeTargetProxy) && (((IPrismLongRangeTargetProxy)o).swigCPtr == swigCPtr);
  }

  public int hashCode() {
    // Only the low 32 bits of the pointer survive the cast, so a pointer of 4294967312 hashes to
    // 16.
    return (int)swigCPtr;
  }

}
