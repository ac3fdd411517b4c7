/*
 * Wraps a native next-service-date info object as a subclass of ILongLongServiceInfo and adds no
 * methods of its own, so its value is read through the inherited 64-bit getValue. The upcast
 * pointer goes to the parent, and delete frees at this level before passing down the chain.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class INextServiceDateInfoProxy extends ILongLongServiceInfo {
  private long swigCPtr;

  protected INextServiceDateInfoProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiTotalStationJNI.INextServiceDateInfoProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(INextServiceDateInfoProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Clearing the inherited flag first leaves the two parent delete calls with only their pointers
   * to zero.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_INextServiceDateInfoProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
    if(!(obj instanceof INextServiceDateInfoProxy))
      return false;
    return ((INextServiceDateInfoProxy)obj).swigCPtr == this.swigCPtr;
  }

  public int hashCode() {
    return (int)this.swigCPtr;
  }

}
