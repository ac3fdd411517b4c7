/*
 * Wraps a native optical zoom parameter as a root class with its own ownership flag. It reports
 * the number of zoom steps, reads or sets the current step, and gives the magnification for a
 * step. delete, also reached from finalize, frees the native object only when this wrapper owns
 * it, then zeroes the address.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

public class ICaptureParameterOpticalZoomProxy {
  private long swigCPtr;
  /**
   * True only when built as owner; delete checks it and clears it before freeing.
   */
  protected boolean swigCMemOwn;

  public ICaptureParameterOpticalZoomProxy(long cPtr, boolean bFutureUse) {
    swigCMemOwn = bFutureUse;
    swigCPtr = cPtr;
  }

  public static long getCPtr(ICaptureParameterOpticalZoomProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if(swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiVisionJNI.delete_ICaptureParameterOpticalZoomProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean equals(java.lang.Object obj) {
    boolean equal = false;
    if (obj instanceof ICaptureParameterOpticalZoomProxy) {
      equal = (((ICaptureParameterOpticalZoomProxy)obj).swigCPtr == this.swigCPtr);
    }
    return equal;
  }

  public int hashCode() {
    return (int) swigCPtr;
  }

  public int getNumberOfSteps() {
    return WelvavexSsiVisionJNI.ICaptureParameterOpticalZoomProxy_getNumberOfSteps(swigCPtr, this);
  }

  public int getZoomStep() {
    return WelvavexSsiVisionJNI.ICaptureParameterOpticalZoomProxy_getZoomStep(swigCPtr, this);
  }

  public void setZoomStep(int iZoomStep) {
    WelvavexSsiVisionJNI.ICaptureParameterOpticalZoomProxy_setZoomStep(swigCPtr, this, iZoomStep);
  }

  public double getMagnification(int iZoomStep) {
    // The step is an argument rather than the current step, so any step's magnification can be
    // read without moving the zoom.
    return WelvavexSsiVisionJNI.ICaptureParameterOpticalZoomProxy_getMagnification(swigCPtr, this, iZoomStep);
  }

}
