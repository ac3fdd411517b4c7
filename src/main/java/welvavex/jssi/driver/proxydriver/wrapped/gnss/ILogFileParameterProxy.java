package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class ILogFileParameterProxy extends ILogParameterProxy {
  private long swigCPtr;

  protected ILogFileParameterProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiGnssJNI.ILogFileParameterProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ILogFileParameterProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  protected void finalize() {
    delete();
  }

  /**
   * delete is synchronized on this wrapper, so two threads calling it together free the native
   * object at most once.
   */
  @Override
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_ILogFileParameterProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }
}
