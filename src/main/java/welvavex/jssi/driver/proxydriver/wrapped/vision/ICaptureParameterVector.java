/*
 * Native list of capture parameters seen from Java: the public no-argument constructor creates an
 * owned native list, add passes an element's address in, and get wraps a stored element in a new
 * proxy. Freeing follows the same delete rule as the other handles in this package.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

public class ICaptureParameterVector {
  protected boolean swigCMemOwn;
  private long swigCPtr;

  protected ICaptureParameterVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ICaptureParameterVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiVisionJNI.delete_ICaptureParameterVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean equals(Object obj) {
    return obj instanceof ICaptureParameterVector && ((ICaptureParameterVector)obj).swigCPtr == swigCPtr;
  }

  public int hashCode() {
    return (int)swigCPtr;
  }

  public long size() {
    return WelvavexSsiVisionJNI.ICaptureParameterVector_size(swigCPtr, this);
  }

  public void add(ICaptureParameterProxy value) {
    WelvavexSsiVisionJNI.ICaptureParameterVector_add(swigCPtr, this, ICaptureParameterProxy.getCPtr(value), value);
  }

  /**
   * The wrapper is created with ownership false, so deleting or finalizing it frees nothing
   * native; a zero address from native gives null.
   */
  public ICaptureParameterProxy get(int n) {
    long cPtr = WelvavexSsiVisionJNI.ICaptureParameterVector_get(swigCPtr, this, n);
    return (cPtr == 0) ? null : new ICaptureParameterProxy(cPtr, false);
  }

  public ICaptureParameterVector() {
    this(WelvavexSsiVisionJNI.new_ICaptureParameterVector(), true);
  }

}
