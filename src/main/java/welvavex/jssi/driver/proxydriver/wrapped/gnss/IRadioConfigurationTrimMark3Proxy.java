package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class IRadioConfigurationTrimMark3Proxy extends IRadioConfigurationWelvavexProxy {
  private long swigCPtr;

  protected IRadioConfigurationTrimMark3Proxy(long cPtr, boolean cMemoryOwn) {
    // The base takes the natively upcast pointer; this class keeps cPtr.
    super(WelvavexSsiGnssJNI.IRadioConfigurationTrimMark3Proxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IRadioConfigurationTrimMark3Proxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  protected void finalize() {
    delete();
  }

  @Override
  public synchronized void delete() {
    if (swigCPtr != 0) {
      // Only an owning wrapper frees, and the flag drops before the free.
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_IRadioConfigurationTrimMark3Proxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }
}
