package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class ILogAntennaProxy extends ILogInfoProxy {
  private long swigCPtr;

  protected ILogAntennaProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiGnssJNI.ILogAntennaProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ILogAntennaProxy obj) {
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
        WelvavexSsiGnssJNI.delete_ILogAntennaProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public IAntennaProxy getAntenna() {
    // Each call wraps the result in a new IAntennaProxy that owns it, so two calls give two
    // wrappers that each free what they hold.
    return new IAntennaProxy(WelvavexSsiGnssJNI.ILogAntennaProxy_getAntenna(swigCPtr, this), true);
  }
}
