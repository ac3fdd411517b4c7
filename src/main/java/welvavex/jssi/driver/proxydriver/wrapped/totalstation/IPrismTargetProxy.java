/*
 * Sits between ITargetProxy and subclasses such as IPrismFinelockTargetProxy, adding pointer
 * bookkeeping but no accessors.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class IPrismTargetProxy extends ITargetProxy {
  private long swigCPtr;

  protected IPrismTargetProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiTotalStationJNI.IPrismTargetProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IPrismTargetProxy obj) {
    // A null object maps to pointer 0, the same value delete leaves behind to mark a released
    // handle.
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_IPrismTargetProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object o) {
    // Equality compares only native addresses, so two handles for one object are equal whatever
    // their ownership flags.
    return (o instanceof IPrismTargetProxy) && (((IPrismTargetProxy)o).swigCPtr == swigCPtr);
  }

  public int hashCode() {
    return (int)swigCPtr;
  }

}
