/*
 * Wraps a native scan estimate and reports the points remaining, scanned and predicted, along with
 * a time estimate. The estimate object is freed by delete or finalization only when this wrapper
 * owns it.
 */
package welvavex.jssi.driver.proxydriver.wrapped.scanner;

import welvavex.jssi.driver.proxydriver.wrapped.TimeEstimateProxy;

public class IScanEstimateProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected IScanEstimateProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IScanEstimateProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
delete();
  }

  /**
   * The ownership flag is cleared before the native delete, and the address is zeroed afterwards,
   * so a second call or finalization frees nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiScannerJNI.delete_IScanEstimateProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean equals(Object obj) {
    return obj instanceof IScanEstimateProxy && ((IScanEstimateProxy)obj).swigCPtr == swigCPtr;
  }

  public int hashCode() {
    return (int) swigCPtr;
  }

  public TimeEstimateProxy getTimeEstimate() {
    // A new wrapper is made on every call and does not own the returned memory, so deleting it
    // leaves the estimate's data intact.
    return new TimeEstimateProxy(WelvavexSsiScannerJNI.IScanEstimateProxy_getTimeEstimate(swigCPtr, this), false);
  }

  public int getPointsNumberRemaining() {
    return WelvavexSsiScannerJNI.IScanEstimateProxy_getPointsNumberRemaining(swigCPtr, this);
  }

  public int getPointsNumberScanned() {
    return WelvavexSsiScannerJNI.IScanEstimateProxy_getPointsNumberScanned(swigCPtr, this);
  }

  public int getPointsNumberPredicted() {
    return WelvavexSsiScannerJNI.IScanEstimateProxy_getPointsNumberPredicted(swigCPtr, this);
  }

}
