/*
 * Wraps a native image camera feature and turns its two capture calls, one without and one with a
 * capture parameter vector, into ICaptureProxy objects; a native address of 0 becomes Java null.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

public class ICameraFeatureImageProxy extends ICameraFeatureProxy {
  private long swigCPtr;

  public ICameraFeatureImageProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiVisionJNI.ICameraFeatureImageProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(ICameraFeatureImageProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  protected void finalize() {
    delete();
  }

  @Override
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiVisionJNI.delete_ICameraFeatureImageProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  @Override
  public boolean equals(Object obj) {
    boolean equals = false;
    if (obj instanceof ICameraFeatureImageProxy)
      equals = ((ICameraFeatureImageProxy)obj).swigCPtr == this.swigCPtr;
    return equals;
  }

  @Override
  public int hashCode() {
    return (int)swigCPtr;
  }

  public ICaptureProxy captureImage() {
    long cPtr = WelvavexSsiVisionJNI.ICameraFeatureImageProxy_captureImage__SWIG_0(swigCPtr, this);
    // The capture proxy is built without ownership, so deleting or finalizing it leaves the native
    // capture alive.
    return (cPtr == 0) ? null : new ICaptureProxy(cPtr, false);
  }

  public ICaptureProxy captureImage(ICaptureParameterVector captureParams) {
    // A null parameter vector is sent as address 0, through ICaptureParameterVector.getCPtr.
    long cPtr = WelvavexSsiVisionJNI.ICameraFeatureImageProxy_captureImage__SWIG_1(swigCPtr, this, ICaptureParameterVector.getCPtr(captureParams), captureParams);
    return (cPtr == 0) ? null : new ICaptureProxy(cPtr, false);
  }

}
