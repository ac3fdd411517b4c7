package welvavex.jssi.driver.proxydriver.wrapped;

public class CalibrationParameterTypeVector {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected CalibrationParameterTypeVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  @Override
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      // Native memory is freed only when this wrapper owns it. The zeroed pointer makes any later
      // delete or finalize a no-op.
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_CalibrationParameterTypeVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
}
