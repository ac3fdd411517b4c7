/*
 * Holds a native object pointer for an IPrismFinelockTargetProxy handle and adds only lifetime,
 * equality and hashing on top of IPrismTargetProxy.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class IPrismFinelockTargetProxy extends IPrismTargetProxy {
  private long swigCPtr;

  protected IPrismFinelockTargetProxy(long cPtr, boolean cMemoryOwn) {
    // The parent receives the pointer converted by the upcast call, while this class keeps the
    // unconverted one for its own native delete.
    super(WelvavexSsiTotalStationJNI.IPrismFinelockTargetProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IPrismFinelockTargetProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_IPrismFinelockTargetProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object o) {
    return (o instanceof IPrismFinelockTargetProxy) && (((IPrismFinelockTargetProxy)o).swigCPtr == swigCPtr);
  }

  public int hashCode() {
    return (int)swigCPtr;
  }

}
