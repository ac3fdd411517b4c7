package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class ILogDurationParameterProxy extends ILogParameterProxy {
  private long swigCPtr;

  protected ILogDurationParameterProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiGnssJNI.ILogDurationParameterProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ILogDurationParameterProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  protected void finalize() {
    // This calls the overridden delete, so garbage collection frees through this class's path
    // first and then the base class's.
    delete();
  }

  @Override
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_ILogDurationParameterProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }
}
