/*
 * Java handle to a native list of ResolutionTypeProxy values, stored natively as int codes and
 * mapped back to constants on each get.
 */
package welvavex.jssi.driver.proxydriver.wrapped.scanner;

public class ResolutionTypeVector {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  /**
   * The address and the ownership flag are taken as given; no native call is made here.
   */
  protected ResolutionTypeVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ResolutionTypeVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    // Frees the native list only when this proxy owns it, then zeroes the address, so finalize
    // after an explicit delete does nothing.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiScannerJNI.delete_ResolutionTypeVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public boolean equals(Object other) {
    // Equality is by native address, so two wrappers of one list compare equal.
    return other instanceof ResolutionTypeVector && ((ResolutionTypeVector) other).swigCPtr == swigCPtr;
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  public long size() {
    return WelvavexSsiScannerJNI.ResolutionTypeVector_size(swigCPtr, this);
  }

  public void add(ResolutionTypeProxy position) {
    // Only the constant's int code is sent; a null argument throws NullPointerException.
    WelvavexSsiScannerJNI.ResolutionTypeVector_add(swigCPtr, this, position.swigValue());
  }

  public ResolutionTypeProxy get(int idx) {
    // Each call asks the native list and maps the code through swigToEnum.
    return ResolutionTypeProxy.swigToEnum(WelvavexSsiScannerJNI.ResolutionTypeVector_get(swigCPtr, this, idx));
  }

  public ResolutionTypeVector() {
    // The list created here is owned, so delete or finalize frees it.
    this(WelvavexSsiScannerJNI.new_ResolutionTypeVector(), true);
  }
}
