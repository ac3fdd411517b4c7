/*
 * Wraps a native intrinsic image property and exposes its contract-side intrinsic property through
 * a static accessor, under the ownership rules of IImagingPropertyProxy.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

import com.welvavex.jcontracts.proxy.wrapped.IIntrinsicImagePropertyProxy;

public class IImagePropertyIntrinsicProxy extends IImagingPropertyProxy {
  private long swigCPtr;

  public IImagePropertyIntrinsicProxy(long cPtr, boolean cMemoryOwn) {
    // The upcast address goes to the base class, while swigCPtr keeps the derived address used by
    // delete and getContractProperty.
    super(WelvavexSsiVisionJNI.IImagePropertyIntrinsicProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  
  public static long getCPtr(IImagePropertyIntrinsicProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  
  public synchronized void delete() {
    if ((swigCPtr != 0) && swigCMemOwn) {
      swigCMemOwn = false;
      WelvavexSsiVisionJNI.delete_IImagePropertyIntrinsicProxy(swigCPtr);
    }
    swigCPtr = 0;
    super.delete();
  }

  
  public boolean equals(Object o) {
    return (o instanceof IImagePropertyIntrinsicProxy) && (((IImagePropertyIntrinsicProxy) o).swigCPtr == swigCPtr);
  }

  
  public int hashCode() {
    return (int) swigCPtr;
  }

  public static IIntrinsicImagePropertyProxy getContractProperty(IImagePropertyIntrinsicProxy proxy) {
    long returnPtr = WelvavexSsiVisionJNI.IImagePropertyIntrinsicProxy_getContractProperty(getCPtr(proxy), proxy);
    // The returned wrapper does not own its native object, so releasing it leaves the native
    // object in place; a 0 address gives null.
    IIntrinsicImagePropertyProxy result = (returnPtr == 0) ? null
        : new IIntrinsicImagePropertyProxy(returnPtr, false);
    return result;

  }

}
