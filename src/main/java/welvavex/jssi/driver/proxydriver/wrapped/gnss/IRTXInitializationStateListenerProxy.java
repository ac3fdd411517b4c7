package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class IRTXInitializationStateListenerProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected IRTXInitializationStateListenerProxy(long cPtr, boolean cMemoryOwn) {
    // Without ownership, delete() only drops the pointer and frees nothing.
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IRTXInitializationStateListenerProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    // A zeroed pointer makes later calls, such as from finalize, do nothing.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_IRTXInitializationStateListenerProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
}
