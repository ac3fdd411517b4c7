/*
 * Wraps a native image-format parameter under the image capture parameter type. It lists supported
 * format types, tests one, creates a format object for a type, and reads or replaces the current
 * and default format. Format wrappers returned by the create call own their native object. Those
 * returned by the two getters are non-owning, so freeing those stays outside the caller's wrapper.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

public class ICaptureParameterImageFormatProxy extends IImageCaptureParameterProxy {
  private long swigCPtr;

  public ICaptureParameterImageFormatProxy(long cPtr, boolean bFutureUse) {
    // The parent receives the upcast address; the original stays here for this type's native calls
    // and its own delete.
    super(WelvavexSsiVisionJNI.ICaptureParameterImageFormatProxy_SWIGUpcast(cPtr), bFutureUse);
    swigCPtr = cPtr;
  }

  public static long getCPtr(ICaptureParameterImageFormatProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Frees through this type's native delete, then calls the parent's delete, by which point the
   * shared ownership flag is already false.
   */
  public synchronized void delete() {
    if(swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiVisionJNI.delete_ICaptureParameterImageFormatProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(java.lang.Object obj) {
    boolean equal = false;
    if (obj instanceof ICaptureParameterImageFormatProxy) {
      equal = (((ICaptureParameterImageFormatProxy)obj).swigCPtr == this.swigCPtr);
    }
    return equal;
  }

  public int hashCode() {
    return (int) swigCPtr;
  }

  public ImageFormatTypeVector listSupportedImageFormatTypes() {
    // The returned vector owns its native list and frees it when deleted or finalized.
    return new ImageFormatTypeVector(WelvavexSsiVisionJNI.ICaptureParameterImageFormatProxy_listSupportedImageFormatTypes(swigCPtr, this), true);
  }

  public boolean isSupported(ImageFormatTypeProxy eImageFormatType) {
    return WelvavexSsiVisionJNI.ICaptureParameterImageFormatProxy_isSupported(swigCPtr, this, eImageFormatType.swigValue());
  }

  public IImageFormatProxy createImageFormat(ImageFormatTypeProxy eImageFormatType) {
    long returnValue = WelvavexSsiVisionJNI.ICaptureParameterImageFormatProxy_createImageFormat(swigCPtr, this, eImageFormatType.swigValue());
    // Owned result: deleting the returned wrapper frees the created format; a 0 address from the
    // native side becomes null.
    return returnValue == 0 ? null : new IImageFormatProxy(returnValue, true);
  }

  public IImageFormatProxy getImageFormat() {
    long returnValue = WelvavexSsiVisionJNI.ICaptureParameterImageFormatProxy_getImageFormat(swigCPtr, this);
    // Non-owning: deleting this wrapper leaves the native format in place. A 0 address becomes
    // null.
    return returnValue == 0 ? null : new IImageFormatProxy(returnValue, false);
  }

  public void setImageFormat(IImageFormatProxy pImageFormat) {
    // getCPtr maps a null pImageFormat to address 0 before the native call.
    WelvavexSsiVisionJNI.ICaptureParameterImageFormatProxy_setImageFormat(swigCPtr, this, IImageFormatProxy.getCPtr(pImageFormat), pImageFormat);
  }

  public IImageFormatProxy getDefaultImageFormat() {
    long returnValue = WelvavexSsiVisionJNI.ICaptureParameterImageFormatProxy_getDefaultImageFormat(swigCPtr, this);
    return returnValue == 0 ? null : new IImageFormatProxy(returnValue, false);
  }

}
