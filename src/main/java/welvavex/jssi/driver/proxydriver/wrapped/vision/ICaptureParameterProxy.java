/*
 * Base wrapper for a native capture parameter and the entry point for reaching its specific kinds.
 * getType reports which kind the native object is. Each static getCaptureParameter function passes
 * a base wrapper's address to the native layer and wraps the returned address for that kind, or
 * returns null when it is 0. Every such wrapper is built as non-owning, so deleting it never frees
 * the object; freeing is left to whichever wrapper was created as owner.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

public class ICaptureParameterProxy {
  /**
   * Private, so each subclass keeps its own address field; 0 means deleted or never set.
   */
  private long swigCPtr;
  /**
   * Protected so subclass delete methods can clear it before calling the native free.
   */
  protected boolean swigCMemOwn;

  /**
   * Protected, so code outside this package reaches instances only through subclasses or package
   * code.
   */
  protected ICaptureParameterProxy(long cPtr, boolean bFutureUse) {
    swigCMemOwn = bFutureUse;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ICaptureParameterProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Zeroing the address makes repeat calls, including the one from finalize, do nothing, and the
   * native free runs only while ownership is still held.
   */
  public synchronized void delete() {
    if(swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiVisionJNI.delete_ICaptureParameterProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Equality is by native address. For example, two wrappers made separately for the same native
   * parameter compare equal even though they are distinct Java objects.
   */
  public boolean equals(java.lang.Object obj) {
    boolean equal = false;
    if (obj instanceof ICaptureParameterProxy) {
      equal = (((ICaptureParameterProxy)obj).swigCPtr == this.swigCPtr);
    }
    return equal;
  }

  /**
   * Truncates the address to its low 32 bits. For example, 4294967312 hashes to 16, so distinct
   * addresses can collide while equals still compares the full long.
   */
  public int hashCode() {
    return (int) swigCPtr;
  }

  public CaptureParameterTypeProxy getType() {
    // The native int is mapped to the matching enum constant.
    return CaptureParameterTypeProxy.swigToEnum(WelvavexSsiVisionJNI.ICaptureParameterProxy_getType(swigCPtr, this));
  }

  public static ICaptureParameterBrightnessProxy getCaptureParameterBrightness(ICaptureParameterProxy obj) {
    // A null obj sends address 0 to the native layer; a 0 result becomes null rather than a
    // wrapper around no object.
    long returnValue = WelvavexSsiVisionJNI.ICaptureParameterProxy_getCaptureParameterBrightness(getCPtr(obj), obj);
    // The brightness wrapper's equals only accepts brightness wrappers, so the result never equals
    // obj even though both refer to the same native parameter.
    return returnValue == 0 ? null : new ICaptureParameterBrightnessProxy(returnValue, false);
  }

  public static ICaptureParameterFrameProxy getCaptureParameterFrame(ICaptureParameterProxy obj) {
    long returnValue = WelvavexSsiVisionJNI.ICaptureParameterProxy_getCaptureParameterFrame(getCPtr(obj), obj);
    // The frame wrapper upcasts this returned address again for its parents, so their addresses
    // derive from the native result, not from obj's address.
    return returnValue == 0 ? null : new ICaptureParameterFrameProxy(returnValue, false);
  }

  public static ICaptureParameterFrameRateMaximumProxy getCaptureParameterFrameRateMaximum(ICaptureParameterProxy obj) {
    long returnValue = WelvavexSsiVisionJNI.ICaptureParameterProxy_getCaptureParameterFrameRateMaximum(getCPtr(obj), obj);
    return returnValue == 0 ? null : new ICaptureParameterFrameRateMaximumProxy(returnValue, false);
  }

  public static ICaptureParameterVideoStreamModeProxy getCaptureParameterVideoStreamMode(ICaptureParameterProxy obj) {
    long returnValue = WelvavexSsiVisionJNI.ICaptureParameterProxy_getCaptureParameterVideoStreamMode(getCPtr(obj), obj);
    return returnValue == 0 ? null : new ICaptureParameterVideoStreamModeProxy(returnValue, false);
  }

  public static ICaptureParameterPanoramaOverlapProxy getCaptureParameterPanoramaOverlap(ICaptureParameterProxy obj) {
    long returnValue = WelvavexSsiVisionJNI.ICaptureParameterProxy_getCaptureParameterPanoramaOverlap(getCPtr(obj), obj);
    return returnValue == 0 ? null : new ICaptureParameterPanoramaOverlapProxy(returnValue, false);
  }

  public static ICaptureParameterImageFormatProxy getCaptureParameterImageFormat(ICaptureParameterProxy obj) {
    long returnValue = WelvavexSsiVisionJNI.ICaptureParameterProxy_getCaptureParameterImageFormat(getCPtr(obj), obj);
    return returnValue == 0 ? null : new ICaptureParameterImageFormatProxy(returnValue, false);
  }

  public static ICaptureParameterImageResolutionProxy getCaptureParameterImageResolution(ICaptureParameterProxy obj) {
    long returnValue = WelvavexSsiVisionJNI.ICaptureParameterProxy_getCaptureParameterImageResolution(getCPtr(obj), obj);
    return returnValue == 0 ? null : new ICaptureParameterImageResolutionProxy(returnValue, false);
  }

  public static ICaptureParameterOpticalZoomProxy getCaptureParameterOpticalZoom(ICaptureParameterProxy obj) {
    long returnValue = WelvavexSsiVisionJNI.ICaptureParameterProxy_getCaptureParameterOpticalZoom(getCPtr(obj), obj);
    // ICaptureParameterOpticalZoomProxy is not a subclass of this type, so this cast is the only
    // way shown here to get one from a base parameter.
    return returnValue == 0 ? null : new ICaptureParameterOpticalZoomProxy(returnValue, false);
  }

  public static ICaptureParameterSharpnessProxy getCaptureParameterSharpness(ICaptureParameterProxy obj) {
    long returnValue = WelvavexSsiVisionJNI.ICaptureParameterProxy_getCaptureParameterSharpness(getCPtr(obj), obj);
    return returnValue == 0 ? null : new ICaptureParameterSharpnessProxy(returnValue, false);
  }

  public static ICaptureParameterVideoQualityProxy getCaptureParameterVideoQuality(ICaptureParameterProxy obj) {
    long returnValue = WelvavexSsiVisionJNI.ICaptureParameterProxy_getCaptureParameterVideoQuality(getCPtr(obj), obj);
    return returnValue == 0 ? null : new ICaptureParameterVideoQualityProxy(returnValue, false);
  }

  public static ICaptureParameterVideoDigitalZoomProxy getCaptureParameterVideoDigitalZoom(ICaptureParameterProxy obj) {
    long returnValue = WelvavexSsiVisionJNI.ICaptureParameterProxy_getCaptureParameterVideoDigitalZoom(getCPtr(obj), obj);
    return returnValue == 0 ? null : new ICaptureParameterVideoDigitalZoomProxy(returnValue, false);
  }

  public static ICaptureParameterVideoResolutionProxy getCaptureParameterVideoResolution(ICaptureParameterProxy obj) {
    long returnValue = WelvavexSsiVisionJNI.ICaptureParameterProxy_getCaptureParameterVideoResolution(getCPtr(obj), obj);
    return returnValue == 0 ? null : new ICaptureParameterVideoResolutionProxy(returnValue, false);
  }

  public static ICaptureParameterWhiteBalanceProxy getCaptureParameterWhiteBalance(ICaptureParameterProxy obj) {
    long returnValue = WelvavexSsiVisionJNI.ICaptureParameterProxy_getCaptureParameterWhiteBalance(getCPtr(obj), obj);
    // As with the other casts, deleting the returned wrapper only zeroes its own address, leaving
    // the native white balance parameter and obj untouched.
    return returnValue == 0 ? null : new ICaptureParameterWhiteBalanceProxy(returnValue, false);
  }

}
