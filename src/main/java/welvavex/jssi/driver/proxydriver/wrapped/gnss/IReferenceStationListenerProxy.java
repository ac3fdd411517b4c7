package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class IReferenceStationListenerProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected IReferenceStationListenerProxy(long cPtr, boolean cMemoryOwn) {
    // Ownership decides whether delete() frees the native object or only drops the pointer.
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IReferenceStationListenerProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    // A zero pointer means it is already deleted and there is nothing to do.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_IReferenceStationListenerProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
}
