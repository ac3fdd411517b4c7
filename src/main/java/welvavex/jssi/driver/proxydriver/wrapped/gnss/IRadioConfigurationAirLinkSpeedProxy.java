package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class IRadioConfigurationAirLinkSpeedProxy extends IRadioConfigurationGnssProxy {
  private long swigCPtr;

  protected IRadioConfigurationAirLinkSpeedProxy(long cPtr, boolean cMemoryOwn) {
    // The base proxy is built on the upcast pointer, which can differ from cPtr.
    super(WelvavexSsiGnssJNI.IRadioConfigurationAirLinkSpeedProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IRadioConfigurationAirLinkSpeedProxy obj) {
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
        WelvavexSsiGnssJNI.delete_IRadioConfigurationAirLinkSpeedProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    // Called last, once this class has zeroed its pointer and cleared ownership.
    super.delete();
  }
}
