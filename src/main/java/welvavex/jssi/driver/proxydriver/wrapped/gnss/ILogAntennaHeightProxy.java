package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class ILogAntennaHeightProxy extends ILogInfoProxy {
  private long swigCPtr;

  protected ILogAntennaHeightProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiGnssJNI.ILogAntennaHeightProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ILogAntennaHeightProxy obj) {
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
        WelvavexSsiGnssJNI.delete_ILogAntennaHeightProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public AntennaHeightConfigurationProxy getHeightConfiguration() {
    // Passing true makes the new wrapper own the native result, so that wrapper's delete or
    // finalize frees it rather than this one's.
    return new AntennaHeightConfigurationProxy(WelvavexSsiGnssJNI.ILogAntennaHeightProxy_getHeightConfiguration(swigCPtr, this), true);
  }
}
