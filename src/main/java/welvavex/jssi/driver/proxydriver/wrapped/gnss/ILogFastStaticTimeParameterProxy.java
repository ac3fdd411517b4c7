package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class ILogFastStaticTimeParameterProxy extends ILogParameterProxy {
  private long swigCPtr;

  protected ILogFastStaticTimeParameterProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiGnssJNI.ILogFastStaticTimeParameterProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ILogFastStaticTimeParameterProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  protected void finalize() {
    delete();
  }

  @Override
  public synchronized void delete() {
    // A zero pointer means either never set or already deleted. Both cases skip the free but still
    // run super.delete.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_ILogFastStaticTimeParameterProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }
}
