package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class ILogFileInfoProxy extends ILogInfoProxy {
  private long swigCPtr;

  protected ILogFileInfoProxy(long cPtr, boolean cMemoryOwn) {
    // SWIGUpcast converts cPtr into the pointer of the ILogInfoProxy part before the base class
    // stores it.
    super(WelvavexSsiGnssJNI.ILogFileInfoProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ILogFileInfoProxy obj) {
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
        WelvavexSsiGnssJNI.delete_ILogFileInfoProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }
}
