/*
 * Video stream mode handle over the video capture parameter base, with the same list, test, get
 * and set shape as the resolution handle but using VideoStreamModeProxy values. Modes pass to
 * native as their swigValue ints and are turned back with swigToEnum.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

public class ICaptureParameterVideoStreamModeProxy extends IVideoCaptureParameterProxy {
  private long swigCPtr;

  public ICaptureParameterVideoStreamModeProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiVisionJNI.ICaptureParameterVideoStreamModeProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(ICaptureParameterVideoStreamModeProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Freeing goes through this class's native delete with its own address; the base call afterwards
   * sees the cleared flag and only zeroes the upcast address.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiVisionJNI.delete_ICaptureParameterVideoStreamModeProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
    return obj instanceof ICaptureParameterVideoStreamModeProxy && ((ICaptureParameterVideoStreamModeProxy)obj).swigCPtr == swigCPtr;
  }

  public int hashCode() {
    return (int)swigCPtr;
  }

  /**
   * The returned vector is created with ownership true, so deleting or finalizing it frees that
   * native memory.
   */
  public VideoStreamModeVector listSupportedVideoStreamModes() {
    return new VideoStreamModeVector(WelvavexSsiVisionJNI.ICaptureParameterVideoStreamModeProxy_listSupportedVideoStreamModes(swigCPtr, this), true);
  }

  public boolean isSupported(VideoStreamModeProxy type) {
    return WelvavexSsiVisionJNI.ICaptureParameterVideoStreamModeProxy_isSupported(swigCPtr, this, type.swigValue());
  }

  public VideoStreamModeProxy getVideoStreamMode() {
    return VideoStreamModeProxy.swigToEnum(WelvavexSsiVisionJNI.ICaptureParameterVideoStreamModeProxy_getVideoStreamMode(swigCPtr, this));
  }

  public void setVideoStreamMode(VideoStreamModeProxy value) {
    WelvavexSsiVisionJNI.ICaptureParameterVideoStreamModeProxy_setVideoStreamMode(swigCPtr, this, value.swigValue());
  }

}
