/*
 * Base Java handle for a native camera feature. It holds the native address and an ownership flag
 * shared with subclasses, reports the feature type and its supported capture parameter types, and
 * creates capture parameters. Its static converters turn a generic feature into an image, video,
 * focus or panorama proxy. Subclasses pass an upcast address to this constructor, and their delete
 * calls this delete last, after they have cleared ownership.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

public class ICameraFeatureProxy {
  /**
   * Shared with subclasses: whichever delete first sees it true clears it before freeing, so this
   * Java code frees the native object at most once.
   */
  protected boolean swigCMemOwn;
  private long swigCPtr;

  public ICameraFeatureProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(ICameraFeatureProxy obj) {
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
        WelvavexSsiVisionJNI.delete_ICameraFeatureProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public boolean equals(Object obj) {
    boolean equals = false;
    if (obj instanceof ICameraFeatureProxy)
      equals = ((ICameraFeatureProxy)obj).swigCPtr == this.swigCPtr;
    return equals;
  }

  @Override
  public int hashCode() {
    return (int)swigCPtr;
  }

  public CameraFeatureTypeProxy getFeatureType() {
    return CameraFeatureTypeProxy.swigToEnum(WelvavexSsiVisionJNI.ICameraFeatureProxy_getFeatureType(swigCPtr, this));
  }

  public CaptureParameterTypeVector listSupportedCaptureParameterTypes() {
    // The returned vector owns its native storage, so deleting or finalizing it frees that
    // storage.
    return new CaptureParameterTypeVector(WelvavexSsiVisionJNI.ICameraFeatureProxy_listSupportedCaptureParameterTypes(swigCPtr, this), true);
  }

  public boolean isSupported(CaptureParameterTypeProxy type) {
    // A null type throws NullPointerException here, before any native call is made.
    return WelvavexSsiVisionJNI.ICameraFeatureProxy_isSupported(swigCPtr, this, type.swigValue());
  }

  public ICaptureParameterProxy createCaptureParameter(CaptureParameterTypeProxy type) {
    long cPtr = WelvavexSsiVisionJNI.ICameraFeatureProxy_createCaptureParameter(swigCPtr, this, type.swigValue());
    return (cPtr == 0) ? null : new ICaptureParameterProxy(cPtr, true);
  }

  public static ICameraFeatureImageProxy getCameraFeatureImage(ICameraFeatureProxy feature) {
    // The converted proxy is built without ownership, so deleting it never frees the native
    // feature; a 0 result becomes null.
    long cPtr = WelvavexSsiVisionJNI.ICameraFeatureProxy_getCameraFeatureImage(ICameraFeatureProxy.getCPtr(feature), feature);
    return (cPtr == 0) ? null : new ICameraFeatureImageProxy(cPtr, false);
  }

  public static ICameraFeatureVideoProxy getCameraFeatureVideo(ICameraFeatureProxy feature) {
    long cPtr = WelvavexSsiVisionJNI.ICameraFeatureProxy_getCameraFeatureVideo(ICameraFeatureProxy.getCPtr(feature), feature);
    return (cPtr == 0) ? null : new ICameraFeatureVideoProxy(cPtr, false);
  }

  public static ICameraFeatureFocusProxy getCameraFeatureFocus(ICameraFeatureProxy feature) {
    long cPtr = WelvavexSsiVisionJNI.ICameraFeatureProxy_getCameraFeatureFocus(ICameraFeatureProxy.getCPtr(feature), feature);
    return (cPtr == 0) ? null : new ICameraFeatureFocusProxy(cPtr, false);
  }

  public static ICameraFeaturePanoramaProxy getCameraFeaturePanorama(ICameraFeatureProxy feature) {
    long cPtr = WelvavexSsiVisionJNI.ICameraFeatureProxy_getCameraFeaturePanorama(ICameraFeatureProxy.getCPtr(feature), feature);
    return (cPtr == 0) ? null : new ICameraFeaturePanoramaProxy(cPtr, false);
  }

}
