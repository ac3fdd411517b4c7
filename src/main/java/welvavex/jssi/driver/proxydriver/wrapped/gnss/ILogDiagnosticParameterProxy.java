package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class ILogDiagnosticParameterProxy extends ILogParameterProxy {
  private long swigCPtr;

  protected ILogDiagnosticParameterProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiGnssJNI.ILogDiagnosticParameterProxy_SWIGUpcast(cPtr), cMemoryOwn);
    // swigCPtr is set after super() returns, so while the base constructor runs, this class's
    // pointer is still 0.
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ILogDiagnosticParameterProxy obj) {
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
        WelvavexSsiGnssJNI.delete_ILogDiagnosticParameterProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }
}
