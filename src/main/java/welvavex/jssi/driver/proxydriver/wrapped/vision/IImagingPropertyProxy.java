/*
 * Base Java wrapper for a native imaging property: it holds the native address and an ownership
 * flag, reads the property type, clones the native object, and offers static accessors that turn a
 * base wrapper into one of the typed property wrappers. Subclasses pass their upcast address here
 * and keep their own derived address. Their delete clears swigCMemOwn before calling this delete,
 * so the derived wrapper frees the native object and the base level does not free it again. Typed
 * wrappers returned by the accessors never own their object, while clone hands back an owning
 * copy.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

public class IImagingPropertyProxy {
  private long swigCPtr;
  /**
   * True when this wrapper must free the native object; it is shared with subclasses, which clear
   * it before delegating to this class's delete.
   */
  protected boolean swigCMemOwn;

  public IImagingPropertyProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  
  public static long getCPtr(IImagingPropertyProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  
  public synchronized void delete() {
    // Only an owning wrapper with a live address frees; a borrowed or already deleted wrapper just
    // resets its address to 0.
    if ((swigCPtr != 0) && swigCMemOwn) {
      swigCMemOwn = false;
      WelvavexSsiVisionJNI.delete_IImagingPropertyProxy(swigCPtr);
    }
    swigCPtr = 0;
  }

  
  public boolean equals(Object o) {
    // Matches any wrapper whose base address is equal; after delete both sides hold 0, so two
    // deleted wrappers compare equal.
    return (o instanceof IImagingPropertyProxy) && (((IImagingPropertyProxy) o).swigCPtr == swigCPtr);
  }

  
  public int hashCode() {
    // Only the low 32 bits survive the cast, which stays consistent with equals because equal
    // addresses always give equal hashes.
    return (int) swigCPtr;
  }

  public ImagingPropertyTypeProxy getImagingPropertyType() {
    // The native type code is mapped to an ImagingPropertyTypeProxy constant; subclasses that
    // override this call their own native entry with the derived address.
    return ImagingPropertyTypeProxy.swigToEnum(WelvavexSsiVisionJNI.IImagingPropertyProxy_getImagingPropertyType(swigCPtr, this));
  }

  public IImagingPropertyProxy clone() {
    long returnPtr = WelvavexSsiVisionJNI.IImagingPropertyProxy_clone(swigCPtr, this);
    // The copy is wrapped with ownership true, so the caller's wrapper frees it on delete or
    // finalize; it is always a base wrapper, and the static accessors below give typed access.
    IImagingPropertyProxy result = (returnPtr == 0) ? null : new IImagingPropertyProxy(returnPtr, true);
    return result;
  }

  public static IImagePropertyCameraSpecsProxy getImagePropertyCameraSpecs(IImagingPropertyProxy proxy) {
    // A null proxy is sent as address 0; a 0 result becomes null, otherwise the typed wrapper is
    // built without ownership.
    long returnPtr = WelvavexSsiVisionJNI.IImagingPropertyProxy_getImagePropertyCameraSpecs(getCPtr(proxy), proxy);
    IImagePropertyCameraSpecsProxy result = (returnPtr == 0) ? null
        : new IImagePropertyCameraSpecsProxy(returnPtr, false);
    return result;

  }

  public static IImagePropertyExtrinsicCameraRelativeToTelescopeProxy getImagePropertyExtrinsicCameraRelativeToTelescope(IImagingPropertyProxy proxy) {
    long returnPtr = WelvavexSsiVisionJNI.IImagingPropertyProxy_getImagePropertyExtrinsicCameraRelativeToTelescope(getCPtr(proxy), proxy);
    // As with the other accessors, the typed wrapper borrows the native object, so deleting it
    // never calls the native delete.
    IImagePropertyExtrinsicCameraRelativeToTelescopeProxy result = (returnPtr == 0) ? null
        : new IImagePropertyExtrinsicCameraRelativeToTelescopeProxy(returnPtr, false);
    return result;

  }

  public static IImagePropertyExtrinsicTelescopeRelativeToInstrumentProxy getImagePropertyExtrinsicTelescopeRelativeToInstrument(IImagingPropertyProxy proxy) {
    long returnPtr = WelvavexSsiVisionJNI.IImagingPropertyProxy_getImagePropertyExtrinsicTelescopeRelativeToInstrument(getCPtr(proxy), proxy);
    IImagePropertyExtrinsicTelescopeRelativeToInstrumentProxy result = (returnPtr == 0) ? null
        : new IImagePropertyExtrinsicTelescopeRelativeToInstrumentProxy(returnPtr, false);
    return result;

  }

  public static IImagePropertyIntrinsicProxy getImagePropertyIntrinsic(IImagingPropertyProxy proxy) {
    long returnPtr = WelvavexSsiVisionJNI.IImagingPropertyProxy_getImagePropertyIntrinsic(getCPtr(proxy), proxy);
    IImagePropertyIntrinsicProxy result = (returnPtr == 0) ? null
        : new IImagePropertyIntrinsicProxy(returnPtr, false);
    return result;

  }

  public static IImagePropertyIntrinsicDistortionProxy getImagePropertyIntrinsicDistortion(IImagingPropertyProxy proxy) {
    long returnPtr = WelvavexSsiVisionJNI.IImagingPropertyProxy_getImagePropertyIntrinsicDistortion(getCPtr(proxy), proxy);
    IImagePropertyIntrinsicDistortionProxy result = (returnPtr == 0) ? null
        : new IImagePropertyIntrinsicDistortionProxy(returnPtr, false);
    return result;

  }

  public static IImagePropertyIntrinsicImageProxy getImagePropertyIntrinsicImage(IImagingPropertyProxy proxy) {
    long returnPtr = WelvavexSsiVisionJNI.IImagingPropertyProxy_getImagePropertyIntrinsicImage(getCPtr(proxy), proxy);
    IImagePropertyIntrinsicImageProxy result = (returnPtr == 0) ? null
        : new IImagePropertyIntrinsicImageProxy(returnPtr, false);
    return result;

  }

  public static IImagePropertyWhiteBalanceProxy getImagePropertyWhiteBalance(IImagingPropertyProxy proxy) {
    long returnPtr = WelvavexSsiVisionJNI.IImagingPropertyProxy_getImagePropertyWhiteBalance(getCPtr(proxy), proxy);
    IImagePropertyWhiteBalanceProxy result = (returnPtr == 0) ? null
        : new IImagePropertyWhiteBalanceProxy(returnPtr, false);
    return result;

  }

  public static IImagePropertyDigitalZoomStepProxy getImagePropertyDigitalZoomStep(IImagingPropertyProxy proxy) {
    long returnPtr = WelvavexSsiVisionJNI.IImagingPropertyProxy_getImagePropertyDigitalZoomStep(getCPtr(proxy), proxy);
    IImagePropertyDigitalZoomStepProxy result = (returnPtr == 0) ? null
        : new IImagePropertyDigitalZoomStepProxy(returnPtr, false);
    return result;

  }

  public static IImagePropertyOpticalZoomStepProxy getImagePropertyOpticalZoomStep(IImagingPropertyProxy proxy) {
    long returnPtr = WelvavexSsiVisionJNI.IImagingPropertyProxy_getImagePropertyOpticalZoomStep(getCPtr(proxy), proxy);
    IImagePropertyOpticalZoomStepProxy result = (returnPtr == 0) ? null
        : new IImagePropertyOpticalZoomStepProxy(returnPtr, false);
    return result;

  }

  public static ICameraImagePropertyCameraIdProxy getCameraImagePropertyCameraId(IImagingPropertyProxy proxy) {
    long returnPtr = WelvavexSsiVisionJNI.IImagingPropertyProxy_getCameraImagePropertyCameraId(getCPtr(proxy), proxy);
    ICameraImagePropertyCameraIdProxy result = (returnPtr == 0) ? null
        : new ICameraImagePropertyCameraIdProxy(returnPtr, false);
    return result;

  }

  public static IImagePropertyFlipProxy getImagePropertyFlip(IImagingPropertyProxy proxy) {
    // Returns a non-owning IImagePropertyFlipProxy, or null when the native call yields 0.
    long returnPtr = WelvavexSsiVisionJNI.IImagingPropertyProxy_getImagePropertyFlip(getCPtr(proxy), proxy);
    IImagePropertyFlipProxy result = (returnPtr == 0) ? null
        : new IImagePropertyFlipProxy(returnPtr, false);
    return result;
  }

  public static ICameraImagePropertyOrientationProxy getCameraImagePropertyOrientation(IImagingPropertyProxy proxy) {
    long returnPtr = WelvavexSsiVisionJNI.IImagingPropertyProxy_getCameraImagePropertyOrientation(getCPtr(proxy), proxy);
    ICameraImagePropertyOrientationProxy result = (returnPtr == 0) ? null
        : new ICameraImagePropertyOrientationProxy(returnPtr, false);
    return result;
  }

}
