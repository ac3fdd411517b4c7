package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class IRTKConnectionStatusListenerProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected IRTKConnectionStatusListenerProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * getCPtr is static so it also accepts null, where a null wrapper gives 0 instead of a
   * NullPointerException.
   */
  protected static long getCPtr(IRTKConnectionStatusListenerProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_IRTKConnectionStatusListenerProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
}
