/*
 * Wraps a native intrinsic image property whose contract-side view, returned by
 * getContractProperty, is a cropping property wrapper. Deletion and ownership follow the pattern
 * of IImagingPropertyProxy.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

import com.welvavex.jcontracts.proxy.wrapped.IIntrinsicCroppingPropertyProxy;

public class IImagePropertyIntrinsicImageProxy extends IImagingPropertyProxy {
  private long swigCPtr;

  public IImagePropertyIntrinsicImageProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiVisionJNI.IImagePropertyIntrinsicImageProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  
  public static long getCPtr(IImagePropertyIntrinsicImageProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  
  public synchronized void delete() {
    if ((swigCPtr != 0) && swigCMemOwn) {
      swigCMemOwn = false;
      WelvavexSsiVisionJNI.delete_IImagePropertyIntrinsicImageProxy(swigCPtr);
    }
    // Zeroing the pointer even when nothing was freed makes repeated delete calls, including a
    // later one from finalize, do nothing.
    swigCPtr = 0;
    super.delete();
  }

  
  public boolean equals(Object o) {
    return (o instanceof IImagePropertyIntrinsicImageProxy) && (((IImagePropertyIntrinsicImageProxy) o).swigCPtr == swigCPtr);
  }

  
  public int hashCode() {
    return (int) swigCPtr;
  }

  public static IIntrinsicCroppingPropertyProxy getContractProperty(IImagePropertyIntrinsicImageProxy proxy) {
    // getCPtr turns a null proxy into address 0 before the native call; the result is wrapped
    // without ownership, or becomes null for 0.
    long returnPtr = WelvavexSsiVisionJNI.IImagePropertyIntrinsicImageProxy_getContractProperty(getCPtr(proxy), proxy);
    IIntrinsicCroppingPropertyProxy result = (returnPtr == 0) ? null
        : new IIntrinsicCroppingPropertyProxy(returnPtr, false);
    return result;

  }

}
