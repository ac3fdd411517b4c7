/*
 * Wraps a native intrinsic distortion image property and gives static access to its contract-side
 * counterpart. Memory ownership and deletion follow IImagingPropertyProxy, with this class freeing
 * its derived address first.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

import com.welvavex.jcontracts.proxy.wrapped.IIntrinsicDistortionImagePropertyProxy;

public class IImagePropertyIntrinsicDistortionProxy extends IImagingPropertyProxy {
  private long swigCPtr;

  public IImagePropertyIntrinsicDistortionProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiVisionJNI.IImagePropertyIntrinsicDistortionProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  
  public static long getCPtr(IImagePropertyIntrinsicDistortionProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  
  public synchronized void delete() {
    if ((swigCPtr != 0) && swigCMemOwn) {
      swigCMemOwn = false;
      WelvavexSsiVisionJNI.delete_IImagePropertyIntrinsicDistortionProxy(swigCPtr);
    }
    swigCPtr = 0;
    super.delete();
  }

  
  public boolean equals(Object o) {
    return (o instanceof IImagePropertyIntrinsicDistortionProxy)
        && (((IImagePropertyIntrinsicDistortionProxy) o).swigCPtr == swigCPtr);
  }

  
  public int hashCode() {
    // Casting keeps only the low 32 bits, so addresses 16 and 4294967312 both hash to 16; equals
    // still compares the full address.
    return (int) swigCPtr;
  }

  public static IIntrinsicDistortionImagePropertyProxy getContractProperty(IImagePropertyIntrinsicDistortionProxy proxy) {
    long returnPtr = WelvavexSsiVisionJNI.IImagePropertyIntrinsicDistortionProxy_getContractProperty(getCPtr(proxy), proxy);
    // A 0 result becomes null; otherwise the wrapper is borrowed, since ownership false means its
    // delete never frees the native object.
    IIntrinsicDistortionImagePropertyProxy result = (returnPtr == 0) ? null
        : new IIntrinsicDistortionImagePropertyProxy(returnPtr, false);
    return result;
  }

}
