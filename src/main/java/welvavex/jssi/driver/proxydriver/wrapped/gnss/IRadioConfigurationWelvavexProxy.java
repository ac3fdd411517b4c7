package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class IRadioConfigurationWelvavexProxy extends IRadioConfigurationGnssProxy {
  private long swigCPtr;

  protected IRadioConfigurationWelvavexProxy(long cPtr, boolean cMemoryOwn) {
    // The upcast pointer goes to IRadioConfigurationGnssProxy; it can differ from cPtr.
    super(WelvavexSsiGnssJNI.IRadioConfigurationWelvavexProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IRadioConfigurationWelvavexProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  protected void finalize() {
    delete();
  }

  @Override
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_IRadioConfigurationWelvavexProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    // Runs after ownership is cleared here, so the base sees nothing owned.
    super.delete();
  }
}
