/*
 * Resolution handle over the video capture parameter base: it lists the supported resolutions,
 * tests one, and reads or sets the current one. Enum values cross to native as the int from
 * swigValue and come back through ResolutionProxy.swigToEnum. Address handling, ownership and
 * delete follow the pattern of the other subclass proxies here.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

public class ICaptureParameterVideoResolutionProxy extends IVideoCaptureParameterProxy {
  private long swigCPtr;

  public ICaptureParameterVideoResolutionProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiVisionJNI.ICaptureParameterVideoResolutionProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(ICaptureParameterVideoResolutionProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiVisionJNI.delete_ICaptureParameterVideoResolutionProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
    return obj instanceof ICaptureParameterVideoResolutionProxy && ((ICaptureParameterVideoResolutionProxy)obj).swigCPtr == swigCPtr;
  }

  public int hashCode() {
    return (int)swigCPtr;
  }

  /**
   * The list is wrapped with ownership true, so its native memory is freed when the caller deletes
   * it or it is finalized.
   */
  public ResolutionVector listSupportedResolutions() {
    return new ResolutionVector(WelvavexSsiVisionJNI.ICaptureParameterVideoResolutionProxy_listSupportedResolutions(swigCPtr, this), true);
  }

  /**
   * A null type fails with NullPointerException at swigValue before any native call.
   */
  public boolean isSupported(ResolutionProxy type) {
    return WelvavexSsiVisionJNI.ICaptureParameterVideoResolutionProxy_isSupported(swigCPtr, this, type.swigValue());
  }

  public ResolutionProxy getResolution() {
    return ResolutionProxy.swigToEnum(WelvavexSsiVisionJNI.ICaptureParameterVideoResolutionProxy_getResolution(swigCPtr, this));
  }

  public void setResolution(ResolutionProxy value) {
    WelvavexSsiVisionJNI.ICaptureParameterVideoResolutionProxy_setResolution(swigCPtr, this, value.swigValue());
  }

}
