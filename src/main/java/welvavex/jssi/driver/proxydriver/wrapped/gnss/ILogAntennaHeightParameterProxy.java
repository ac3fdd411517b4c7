package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class ILogAntennaHeightParameterProxy extends ILogParameterProxy {
  private long swigCPtr;

  protected ILogAntennaHeightParameterProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiGnssJNI.ILogAntennaHeightParameterProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ILogAntennaHeightParameterProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  protected void finalize() {
    delete();
  }

  @Override
  public synchronized void delete() {
    if (swigCPtr != 0) {
      // This level frees first and clears the shared ownership flag, so ILogParameterProxy.delete
      // does not free the same object again.
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_ILogAntennaHeightParameterProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }
}
