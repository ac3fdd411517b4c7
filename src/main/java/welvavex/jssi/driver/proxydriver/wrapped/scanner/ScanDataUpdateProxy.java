package welvavex.jssi.driver.proxydriver.wrapped.scanner;

public class ScanDataUpdateProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected ScanDataUpdateProxy(long cPtr, boolean cMemoryOwn) {
    // An owning wrapper frees the native object once in delete(); others only drop it.
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ScanDataUpdateProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    // A zero pointer means it is already deleted, so this is idempotent.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiScannerJNI.delete_ScanDataUpdateProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
}
