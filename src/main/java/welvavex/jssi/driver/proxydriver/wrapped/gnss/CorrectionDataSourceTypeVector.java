/*
 * Wraps a native vector of correction data source types behind a JNI pointer. The no-argument
 * constructor allocates it and owns it, add and get pass enum values across as their integer
 * swigValue, and delete releases the native memory.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class CorrectionDataSourceTypeVector {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected CorrectionDataSourceTypeVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(CorrectionDataSourceTypeVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * Frees native memory only when this wrapper owns it, then zeroes the pointer so a second call,
   * including the one from finalize, does nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_CorrectionDataSourceTypeVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean equals(Object o) {
    return o instanceof CorrectionDataSourceTypeVector && ((CorrectionDataSourceTypeVector) o).swigCPtr == swigCPtr;
  }

  public int hashCode() {
    return (int) swigCPtr;
  }

  public long size() {
    return WelvavexSsiGnssJNI.CorrectionDataSourceTypeVector_size(swigCPtr, this);
  }

  /**
   * x must not be null, since its swigValue is read before the native call.
   */
  public void add(CorrectionDataSourceTypeProxy x) {
    WelvavexSsiGnssJNI.CorrectionDataSourceTypeVector_add(swigCPtr, this, x.swigValue());
  }

  /**
   * Values read back are turned into constants by swigToEnum, which throws
   * IllegalArgumentException for an integer that matches none.
   */
  public CorrectionDataSourceTypeProxy get(int i) {
    return CorrectionDataSourceTypeProxy.swigToEnum(WelvavexSsiGnssJNI.CorrectionDataSourceTypeVector_get(swigCPtr, this, i));
  }

  public CorrectionDataSourceTypeVector() {
    this(WelvavexSsiGnssJNI.new_CorrectionDataSourceTypeVector(), true);
  }

}
