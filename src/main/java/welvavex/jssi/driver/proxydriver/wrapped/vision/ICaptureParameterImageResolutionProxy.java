/*
 * Wraps a native image-resolution parameter under the image capture parameter type, letting
 * callers list supported resolutions, check one, and read or set the current one. Resolutions
 * travel to the native layer as the enum's int value and come back through swigToEnum.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

public class ICaptureParameterImageResolutionProxy extends IImageCaptureParameterProxy {
  private long swigCPtr;

  public ICaptureParameterImageResolutionProxy(long cPtr, boolean bFutureUse) {
    // Passes the parent an address upcast to its type and keeps the original, so both levels can
    // address the same native object.
    super(WelvavexSsiVisionJNI.ICaptureParameterImageResolutionProxy_SWIGUpcast(cPtr), bFutureUse);
    swigCPtr = cPtr;
  }

  public static long getCPtr(ICaptureParameterImageResolutionProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if(swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiVisionJNI.delete_ICaptureParameterImageResolutionProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(java.lang.Object obj) {
    boolean equal = false;
    if (obj instanceof ICaptureParameterImageResolutionProxy) {
      equal = (((ICaptureParameterImageResolutionProxy)obj).swigCPtr == this.swigCPtr);
    }
    return equal;
  }

  public int hashCode() {
    return (int) swigCPtr;
  }

  public ResolutionVector listSupportedResolutions() {
    // The returned vector is built as owner, so it frees the native list when deleted or
    // finalized.
    return new ResolutionVector(WelvavexSsiVisionJNI.ICaptureParameterImageResolutionProxy_listSupportedResolutions(swigCPtr, this), true);
  }

  public boolean isSupported(ResolutionProxy eResolution) {
    // A null eResolution fails with NullPointerException at swigValue, before the native call.
    return WelvavexSsiVisionJNI.ICaptureParameterImageResolutionProxy_isSupported(swigCPtr, this, eResolution.swigValue());
  }

  public ResolutionProxy getResolution() {
    // The native int is mapped back to the enum constant with the same value.
    return ResolutionProxy.swigToEnum(WelvavexSsiVisionJNI.ICaptureParameterImageResolutionProxy_getResolution(swigCPtr, this));
  }

  public void setResolution(ResolutionProxy eResolution) {
    WelvavexSsiVisionJNI.ICaptureParameterImageResolutionProxy_setResolution(swigCPtr, this, eResolution.swigValue());
  }

}
