/*
 * Java handle to a native list of PointFormatTypeProxy values, which stores each value as its int
 * code and turns codes read back into constants with swigToEnum.
 */
package welvavex.jssi.driver.proxydriver.wrapped.scanner;

public class PointFormatTypeVector {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  /**
   * cMemoryOwn decides whether delete frees the native list or only forgets its address.
   */
  protected PointFormatTypeVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(PointFormatTypeVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    // Safe to call twice, because after the first call the address is 0 and nothing further
    // happens.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiScannerJNI.delete_PointFormatTypeVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public boolean equals(Object other) {
    return other instanceof PointFormatTypeVector && ((PointFormatTypeVector) other).swigCPtr == swigCPtr;
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  public long size() {
    return WelvavexSsiScannerJNI.PointFormatTypeVector_size(swigCPtr, this);
  }

  public void add(PointFormatTypeProxy position) {
    // Only the constant's int code crosses to the native side; passing null throws
    // NullPointerException.
    WelvavexSsiScannerJNI.PointFormatTypeVector_add(swigCPtr, this, position.swigValue());
  }

  public PointFormatTypeProxy get(int idx) {
    // The index is an int while size returns a long.
    return PointFormatTypeProxy.swigToEnum(WelvavexSsiScannerJNI.PointFormatTypeVector_get(swigCPtr, this, idx));
  }

  public PointFormatTypeVector() {
    // The public constructor creates an empty native list and owns it.
    this(WelvavexSsiScannerJNI.new_PointFormatTypeVector(), true);
  }
}
