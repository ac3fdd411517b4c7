/*
 * Presents one native extrinsic camera-relative-to-telescope image property to Java. It keeps its
 * own native address next to the base-typed address held by IImagingPropertyProxy. The inherited
 * swigCMemOwn flag decides whether delete, called directly or from finalize, frees the native
 * object. getContractProperty exposes a related contract object without taking ownership of it.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

import com.welvavex.jcontracts.proxy.wrapped.IExtrinsicCameraRelativeToTelescopeImagePropertyProxy;

public class IImagePropertyExtrinsicCameraRelativeToTelescopeProxy extends IImagingPropertyProxy {
  private long swigCPtr;

  public IImagePropertyExtrinsicCameraRelativeToTelescopeProxy(long cPtr, boolean cMemoryOwn) {
    // The base class gets the address converted to the base type, which can differ from cPtr, so
    // each level keeps the pointer its own native calls expect.
    super(WelvavexSsiVisionJNI.IImagePropertyExtrinsicCameraRelativeToTelescopeProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  
  public static long getCPtr(IImagePropertyExtrinsicCameraRelativeToTelescopeProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  
  public synchronized void delete() {
    if ((swigCPtr != 0) && swigCMemOwn) {
      // Clearing the flag first makes the following super.delete() skip its own native free, so
      // the object is released only once.
      swigCMemOwn = false;
      WelvavexSsiVisionJNI.delete_IImagePropertyExtrinsicCameraRelativeToTelescopeProxy(swigCPtr);
    }
    swigCPtr = 0;
    super.delete();
  }

  
  public boolean equals(Object o) {
    return (o instanceof IImagePropertyExtrinsicCameraRelativeToTelescopeProxy)
        && (((IImagePropertyExtrinsicCameraRelativeToTelescopeProxy) o).swigCPtr == swigCPtr);
  }

  
  public int hashCode() {
    return (int) swigCPtr;
  }

  
  public ImagingPropertyTypeProxy getImagingPropertyType() {
    return ImagingPropertyTypeProxy
        .swigToEnum(WelvavexSsiVisionJNI.IImagePropertyExtrinsicCameraRelativeToTelescopeProxy_getImagingPropertyType(swigCPtr, this));
  }

  public static IExtrinsicCameraRelativeToTelescopeImagePropertyProxy getContractProperty(IImagePropertyExtrinsicCameraRelativeToTelescopeProxy proxy) {
    long returnPtr = WelvavexSsiVisionJNI.IImagePropertyExtrinsicCameraRelativeToTelescopeProxy_getContractProperty(getCPtr(proxy), proxy);
    IExtrinsicCameraRelativeToTelescopeImagePropertyProxy result = (returnPtr == 0) ? null
        : new IExtrinsicCameraRelativeToTelescopeImagePropertyProxy(returnPtr, false);
    return result;
  }

}
