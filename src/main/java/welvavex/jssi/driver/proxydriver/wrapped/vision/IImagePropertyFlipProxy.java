/*
 * Wraps a native flip image property and reads its flip kind through JNI, sharing the ownership
 * and deletion rules of IImagingPropertyProxy.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

public class IImagePropertyFlipProxy extends IImagingPropertyProxy {
  private long swigCPtr;

  public IImagePropertyFlipProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiVisionJNI.IImagePropertyFlipProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  
  public static long getCPtr(IImagePropertyFlipProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  
  public synchronized void delete() {
    if ((swigCPtr != 0) && swigCMemOwn) {
      swigCMemOwn = false;
      WelvavexSsiVisionJNI.delete_IImagePropertyFlipProxy(swigCPtr);
    }
    swigCPtr = 0;
    super.delete();
  }

  
  public boolean equals(Object o) {
    return (o instanceof IImagePropertyFlipProxy) && (((IImagePropertyFlipProxy) o).swigCPtr == swigCPtr);
  }

  
  public int hashCode() {
    return (int) swigCPtr;
  }

  public FlipTypeProxy getFlipType() {
    // swigToEnum maps the native value to a FlipTypeProxy constant; passing this keeps the wrapper
    // reachable, so finalize cannot free the object during the call.
    return FlipTypeProxy.swigToEnum(WelvavexSsiVisionJNI.IImagePropertyFlipProxy_getFlipType(swigCPtr, this));
  }

}
