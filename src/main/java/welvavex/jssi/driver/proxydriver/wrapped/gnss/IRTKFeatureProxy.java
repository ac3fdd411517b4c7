package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class IRTKFeatureProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  /**
   * With cMemoryOwn false, the wrapper only borrows the object, so delete and finalize clear the
   * pointer but free nothing.
   */
  protected IRTKFeatureProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IRTKFeatureProxy obj) {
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
        WelvavexSsiGnssJNI.delete_IRTKFeatureProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
}
