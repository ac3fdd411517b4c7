/*
 * Wraps a native frame-bounds object that reports a bounding frame and horizontal and vertical
 * spans. Each getter makes a fresh native call. The bounding frame comes back as a non-owning
 * wrapper or null.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class IFrameBoundsProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public IFrameBoundsProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(IFrameBoundsProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_IFrameBoundsProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean equals(Object obj) {
    return (obj instanceof IFrameBoundsProxy) && (((IFrameBoundsProxy) obj).swigCPtr == swigCPtr);
  }

  public int hashCode() {
    return (int) swigCPtr;
  }

  public IFrameRectangularProxy getBoundingFrame() {
    long cPtr = WelvavexSsiCommonJNI.IFrameBoundsProxy_getBoundingFrame(swigCPtr, this);
    // A native 0 means there is no frame to wrap and becomes null; a non-zero address gets a
    // wrapper built with ownership false.
    return (cPtr == 0) ? null : new IFrameRectangularProxy(cPtr, false);
  }

  /**
   * The span is returned as the native double, with no conversion in Java.
   */
  public double getHorizontalSpan() { return WelvavexSsiCommonJNI.IFrameBoundsProxy_getHorizontalSpan(swigCPtr, this); }

  public double getVerticalSpan() { return WelvavexSsiCommonJNI.IFrameBoundsProxy_getVerticalSpan(swigCPtr, this); }

}
