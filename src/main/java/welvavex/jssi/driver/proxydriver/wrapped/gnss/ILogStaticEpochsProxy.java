/*
 * Wraps a native log-info object that reports an epoch count, fetched through a native call each
 * time getEpochs runs.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class ILogStaticEpochsProxy extends ILogInfoProxy {
  private long swigCPtr;

  protected ILogStaticEpochsProxy(long cPtr, boolean cMemoryOwn) {
    // The parent receives the address converted by the upcast call, while this class keeps the
    // unconverted cPtr for its own native calls.
    super(WelvavexSsiGnssJNI.ILogStaticEpochsProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ILogStaticEpochsProxy obj) {
    // A null wrapper maps to address 0, the same value a wrapper holds after delete.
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
        WelvavexSsiGnssJNI.delete_ILogStaticEpochsProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
    if (!(obj instanceof ILogStaticEpochsProxy))
      return false;
    return ((ILogStaticEpochsProxy) obj).swigCPtr == swigCPtr;
  }

  public int hashCode() {
    return (int) swigCPtr;
  }

  public long getEpochs() {
	  return WelvavexSsiGnssJNI.ILogStaticEpochsProxy_getEpochs(swigCPtr, this);
  }
}
