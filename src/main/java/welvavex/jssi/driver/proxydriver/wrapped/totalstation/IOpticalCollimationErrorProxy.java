package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

/**
 * Wraps a native optical collimation-error object beneath ICollimationErrorProxy and adds no
 * methods, so all of its behaviour is inherited. The constructor passes the upcast pointer to the
 * parent, and delete releases this level and then calls the parent's delete.
 */
public class IOpticalCollimationErrorProxy extends ICollimationErrorProxy {
  private long swigCPtr;

  protected IOpticalCollimationErrorProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiTotalStationJNI.IOpticalCollimationErrorProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IOpticalCollimationErrorProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Ownership is dropped before the native delete, so the parent delete only zeroes its own
   * pointer.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_IOpticalCollimationErrorProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
    if(!(obj instanceof IOpticalCollimationErrorProxy))
      return false;
    return ((IOpticalCollimationErrorProxy)obj).swigCPtr == this.swigCPtr;
  }

  public int hashCode() {
    return (int)this.swigCPtr;
  }

}
