/*
 * Holds a handle to a native vector of correction formats: a pointer plus a flag saying whether
 * this object owns the native memory. Elements cross the boundary as integer codes, using
 * swigValue on add and swigToEnum on get.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class CorrectionDataFormatVector   {
  protected boolean swigCMemOwn;
  private long swigCPtr;

  protected CorrectionDataFormatVector(long swigCPtr, boolean swigCMemOwn) {
    this.swigCMemOwn = swigCMemOwn;
    this.swigCPtr = swigCPtr;
  }

  protected static long getCPtr(CorrectionDataFormatVector obj) {
    return (obj == null) ? 0L : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Frees native memory only when this object owns it, then zeroes the pointer, so repeated calls
   * or a later finalize do nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0L) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_CorrectionDataFormatVector(swigCPtr);
      }
      swigCPtr = 0L;
    }
  }

  public boolean equals(Object o) {
    if (o instanceof CorrectionDataFormatVector) {
      return ((CorrectionDataFormatVector) o).swigCPtr == swigCPtr;
    }
    return false;
  }

  public int hashCode() {
    // Keeps the low 32 bits of the pointer, so wrappers that compare equal also hash equal.
    return (int) swigCPtr;
  }

  public long size() {
    return WelvavexSsiGnssJNI.CorrectionDataFormatVector_size(swigCPtr, this);
  }

  public void add(CorrectionDataFormatProxy x) {
    WelvavexSsiGnssJNI.CorrectionDataFormatVector_add(swigCPtr, this, x.swigValue());
  }

  public CorrectionDataFormatProxy get(int i) {
    // A code with no matching format makes swigToEnum throw IllegalArgumentException.
    return CorrectionDataFormatProxy.swigToEnum(WelvavexSsiGnssJNI.CorrectionDataFormatVector_get(swigCPtr, this, i));
  }

  /**
   * Creates a new native vector and takes ownership of it.
   */
  public CorrectionDataFormatVector() {
    this(WelvavexSsiGnssJNI.new_CorrectionDataFormatVector(), true);
  }

}
