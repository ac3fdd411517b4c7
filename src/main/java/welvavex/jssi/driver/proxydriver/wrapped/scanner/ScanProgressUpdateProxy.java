/*
 * Java handle to a native progress record that pairs an IScanEstimateProxy with a completion
 * figure. Records built in Java own their native copy, while the estimate read back is a borrowed
 * view of it.
 */
package welvavex.jssi.driver.proxydriver.wrapped.scanner;

public class ScanProgressUpdateProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  /**
   * Whether delete frees the native record depends on cMemoryOwn.
   */
  protected ScanProgressUpdateProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ScanProgressUpdateProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    // Drops ownership before the native free and then zeroes the address, so a second call does
    // nothing.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiScannerJNI.delete_ScanProgressUpdateProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public boolean equals(Object other) {
    return other instanceof ScanProgressUpdateProxy && ((ScanProgressUpdateProxy) other).swigCPtr == swigCPtr;
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  public ScanProgressUpdateProxy(IScanEstimateProxy estimate, double precentageDone) {
    // Passes the estimate's address, or 0 for null, together with the figure; the resulting record
    // is owned by this proxy.
    this(WelvavexSsiScannerJNI.new_ScanProgressUpdateProxy(IScanEstimateProxy.getCPtr(estimate), estimate, precentageDone), true);
  }

  public IScanEstimateProxy getEstimate() {
    // Returns a new, non-owning wrapper on every call, so deleting it leaves the record's estimate
    // alone. Wrappers from separate calls still compare equal by address.
    return new IScanEstimateProxy(WelvavexSsiScannerJNI.ScanProgressUpdateProxy_getEstimate(swigCPtr, this), false);
  }

  public double getPrecentageDone() {
    // Returns the native value as it is, with no scaling or range check on the Java side.
    return WelvavexSsiScannerJNI.ScanProgressUpdateProxy_getPrecentageDone(swigCPtr, this);
  }
}
