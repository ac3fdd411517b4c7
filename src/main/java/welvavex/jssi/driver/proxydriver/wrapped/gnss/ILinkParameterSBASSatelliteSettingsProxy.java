package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class ILinkParameterSBASSatelliteSettingsProxy extends ILinkParameterProxy {
  private long swigCPtr;

  protected ILinkParameterSBASSatelliteSettingsProxy(long cPtr, boolean cMemoryOwn) {
    // The base class keeps the pointer upcast to ILinkParameterProxy, which may differ from cPtr,
    // so each level keeps its own pointer.
    super(WelvavexSsiGnssJNI.ILinkParameterSBASSatelliteSettingsProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ILinkParameterSBASSatelliteSettingsProxy obj) {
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
        WelvavexSsiGnssJNI.delete_ILinkParameterSBASSatelliteSettingsProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }
}
