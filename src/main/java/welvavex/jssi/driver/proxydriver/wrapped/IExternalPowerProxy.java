/*
 * Wraps a native external power source as a subtype of IPowerSourceProxy. It adds one query for
 * the external power state and keeps its own pointer beside the upcast one held by the base.
 * delete() clears this level and then the base.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class IExternalPowerProxy extends IPowerSourceProxy {
  private long swigCPtr;

  public IExternalPowerProxy(long cPtr, boolean cMemoryOwn) {
    // The base receives the native upcast of cPtr, while swigCPtr keeps the original address.
    super(WelvavexSsiCommonJNI.IExternalPowerProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(IExternalPowerProxy obj) {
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
        WelvavexSsiCommonJNI.delete_IExternalPowerProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
    return (obj instanceof IExternalPowerProxy) && (((IExternalPowerProxy) obj).swigCPtr == swigCPtr);
  }

  public int hashCode() {
    return (int) swigCPtr;
  }

  /**
   * The native integer state is mapped to ExternalPowerStateProxy by swigToEnum on every call.
   */
  public ExternalPowerStateProxy getExternalPowerState() { return ExternalPowerStateProxy.swigToEnum(WelvavexSsiCommonJNI.IExternalPowerProxy_getExternalPowerState(swigCPtr, this)); }

}
