/*
 * Java handle to a native record holding one scan state. Building a record from a ScanStateProxy
 * sends its int code to the native side, and reading it back maps the code through swigToEnum.
 */
package welvavex.jssi.driver.proxydriver.wrapped.scanner;

public class ScanStateUpdateProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  /**
   * The ownership flag decides whether delete frees the native record.
   */
  protected ScanStateUpdateProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ScanStateUpdateProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    // Zeroing the address after the first call makes later delete or finalize calls do nothing.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiScannerJNI.delete_ScanStateUpdateProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public boolean equals(Object other) {
    return other instanceof ScanStateUpdateProxy && ((ScanStateUpdateProxy) other).swigCPtr == swigCPtr;
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  public ScanStateUpdateProxy(ScanStateProxy state) {
    // Only the constant's code is sent; a null state throws NullPointerException, and the new
    // record is owned.
    this(WelvavexSsiScannerJNI.new_ScanStateUpdateProxy(state.swigValue()), true);
  }

  public ScanStateProxy getScanState() {
    // A native code with no matching constant throws IllegalArgumentException.
    return ScanStateProxy.swigToEnum(WelvavexSsiScannerJNI.ScanStateUpdateProxy_getScanState(swigCPtr, this));
  }
}
