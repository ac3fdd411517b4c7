package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class IRTKFeatureVector {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected IRTKFeatureVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IRTKFeatureVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  protected void finalize() {
    delete();
  }

  /**
   * After delete the wrapper holds 0, so a later finalize finds 0 and returns without a second
   * native delete.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_IRTKFeatureVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
}
