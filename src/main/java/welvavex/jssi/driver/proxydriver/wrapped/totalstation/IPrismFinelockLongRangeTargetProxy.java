package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

/**
 * Wraps a native finelock long-range prism target beneath IPrismFinelockTargetProxy and adds no
 * methods, so every operation comes from its parents. The constructor hands the upcast pointer to
 * the parent and keeps the unconverted one for this level's delete.
 */
public class IPrismFinelockLongRangeTargetProxy extends IPrismFinelockTargetProxy {
  private long swigCPtr;

  protected IPrismFinelockLongRangeTargetProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiTotalStationJNI.IPrismFinelockLongRangeTargetProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IPrismFinelockLongRangeTargetProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Ownership is cleared before the native delete, so the rest of the parent chain only zeroes
   * pointers and the native object is freed once.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_IPrismFinelockLongRangeTargetProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
    if(!(obj instanceof IPrismFinelockLongRangeTargetProxy))
      return false;
    return ((IPrismFinelockLongRangeTargetProxy)obj).swigCPtr == this.swigCPtr;
  }

  public int hashCode() {
    return (int)this.swigCPtr;
  }

}
