/*
 * Wraps a native panorama estimate held as a long pointer and forwards progress queries through
 * WelvavexSsiVisionJNI: completed and total image counts, and a time estimate. The native object
 * is freed by delete() or finalization only when this wrapper was built as its owner.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

import welvavex.jssi.driver.proxydriver.wrapped.TimeEstimateProxy;

public class IPanoramaEstimateProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public IPanoramaEstimateProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(IPanoramaEstimateProxy obj) {
    // A null wrapper maps to pointer 0, so callers can pass null straight into native calls.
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
        WelvavexSsiVisionJNI.delete_IPanoramaEstimateProxy(swigCPtr);
      }
      // Zeroing the pointer makes later calls no-ops, so finalize() after an explicit delete()
      // frees nothing twice.
      swigCPtr = 0;
    }
  }

  @Override
  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof IPanoramaEstimateProxy)
      equal = (((IPanoramaEstimateProxy) obj).swigCPtr == this.swigCPtr);
    return equal;
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  public int getImagesCompleted() {
    return WelvavexSsiVisionJNI.IPanoramaEstimateProxy_getImagesCompleted(swigCPtr, this);
  }

  public int getImagesTotal() {
    return WelvavexSsiVisionJNI.IPanoramaEstimateProxy_getImagesTotal(swigCPtr, this);
  }

  public TimeEstimateProxy getTimeEstimate() {
    // Each call builds a new wrapper around the returned pointer, passing false as the second
    // constructor argument.
    return new TimeEstimateProxy(WelvavexSsiVisionJNI.IPanoramaEstimateProxy_getTimeEstimate(swigCPtr, this), false);
  }

}
