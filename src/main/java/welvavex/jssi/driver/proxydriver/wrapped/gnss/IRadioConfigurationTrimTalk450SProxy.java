package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class IRadioConfigurationTrimTalk450SProxy extends IRadioConfigurationWelvavexProxy {
  private long swigCPtr;

  protected IRadioConfigurationTrimTalk450SProxy(long cPtr, boolean cMemoryOwn) {
    // The base proxy holds the natively upcast pointer; this class keeps the original cPtr.
    super(WelvavexSsiGnssJNI.IRadioConfigurationTrimTalk450SProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IRadioConfigurationTrimTalk450SProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  protected void finalize() {
    delete();
  }

  @Override
  public synchronized void delete() {
    // Repeat calls, such as from finalize, pass this check only once.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_IRadioConfigurationTrimTalk450SProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }
}
