/*
 * Wraps a native service-required record as a boolean service-info proxy, adding only address
 * handling, equality and release to what the base class offers.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class IServiceRequiredInfoProxy extends IBoolServiceInfo {
   private long swigCPtr;

  protected IServiceRequiredInfoProxy(long cPtr, boolean cMemoryOwn) {
    // The base class receives the upcast address while this class keeps the derived one.
    super(WelvavexSsiTotalStationJNI.IServiceRequiredInfoProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IServiceRequiredInfoProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_IServiceRequiredInfoProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    // Ownership is already cleared here, so the base delete cannot free the native object a second
    // time.
    super.delete();
  }

  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof IServiceRequiredInfoProxy)
      equal = ((IServiceRequiredInfoProxy)obj).swigCPtr == this.swigCPtr;
    return equal;
  }

  public int hashCode() {
    return (int) swigCPtr;
  }

}
