/*
 * Wraps a native service-info object whose value comes back as a Java int, on top of
 * IServiceInfoProxy. Construction passes the upcast pointer to the parent, and teardown runs from
 * this class down to the parent.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class ILongServiceInfo extends IServiceInfoProxy {
  private long swigCPtr;

  protected ILongServiceInfo(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiTotalStationJNI.ILongServiceInfo_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ILongServiceInfo obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Ownership is dropped before the native delete so that super.delete, which reads the same
   * inherited flag, only zeroes its pointer instead of freeing it twice.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_ILongServiceInfo(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
    if(!(obj instanceof ILongServiceInfo))
      return false;
    return ((ILongServiceInfo)obj).swigCPtr == this.swigCPtr;
  }

  public int hashCode() {
    return (int)this.swigCPtr;
  }

  /**
   * Unlike ILongLongServiceInfo.getValue, which returns a long, this returns an int.
   */
  public int getValue() {
    return WelvavexSsiTotalStationJNI.ILongServiceInfo_getValue(swigCPtr, this);
  }

}
