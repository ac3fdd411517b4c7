package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class IRatioAtInitializationObservationProxy extends IGNSSObservationProxy {
  private long swigCPtr;

  protected IRatioAtInitializationObservationProxy(long cPtr, boolean cMemoryOwn) {
    // The base proxy receives the natively upcast pointer, which may differ from cPtr.
    super(WelvavexSsiGnssJNI.IRatioAtInitializationObservationProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IRatioAtInitializationObservationProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  protected void finalize() {
    delete();
  }

  @Override
  public synchronized void delete() {
    if (swigCPtr != 0) {
      // A non-owning wrapper skips the native free but still zeroes its pointer.
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_IRatioAtInitializationObservationProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }
}
