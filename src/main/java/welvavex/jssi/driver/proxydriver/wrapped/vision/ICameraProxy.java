/*
 * Java handle for a native camera. It reports camera information as a CameraInformationProxy,
 * checks for and returns imaging properties and camera features by type, and frees the native
 * camera on delete only when it was built as owner.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

public class ICameraProxy {
  protected boolean swigCMemOwn;
  private long swigCPtr;

  public ICameraProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(ICameraProxy obj) {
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
        WelvavexSsiVisionJNI.delete_ICameraProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public boolean equals(Object obj) {
    boolean equals = false;
    if (obj instanceof ICameraProxy)
      equals = ((ICameraProxy)obj).swigCPtr == this.swigCPtr;
    return equals;
  }

  @Override
  public int hashCode() {
    return (int)swigCPtr;
  }

  public CameraInformationProxy getCameraInfo() {
    return CameraInformationProxy.swigToEnum(WelvavexSsiVisionJNI.ICameraProxy_getCameraInfo(swigCPtr, this));
  }

  public boolean hasProperty(ImagingPropertyTypeProxy type) {
    // The type is sent as its native integer through swigValue, so a null type throws
    // NullPointerException.
    return WelvavexSsiVisionJNI.ICameraProxy_hasProperty(swigCPtr, this, type.swigValue());
  }

  public IImagingPropertyProxy getProperty(ImagingPropertyTypeProxy type) {
    long cPtr = WelvavexSsiVisionJNI.ICameraProxy_getProperty(swigCPtr, this, type.swigValue());
    // Returned properties and features are base proxies without ownership; to reach a specific
    // feature kind, such as focus, pass the feature to the static converters in
    // ICameraFeatureProxy.
    return (cPtr == 0) ? null : new IImagingPropertyProxy(cPtr, false);
  }

  public boolean hasFeature(CameraFeatureTypeProxy type) {
    return WelvavexSsiVisionJNI.ICameraProxy_hasFeature(swigCPtr, this, type.swigValue());
  }

  public ICameraFeatureProxy getFeature(CameraFeatureTypeProxy type) {
    long cPtr = WelvavexSsiVisionJNI.ICameraProxy_getFeature(swigCPtr, this, type.swigValue());
    return (cPtr == 0) ? null : new ICameraFeatureProxy(cPtr, false);
  }

}
