/*
 * Wraps a native optical zoom step image property and reads its step as an int, following the
 * ownership rules of IImagingPropertyProxy.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

public class IImagePropertyOpticalZoomStepProxy extends IImagingPropertyProxy {
  private long swigCPtr;

  public IImagePropertyOpticalZoomStepProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiVisionJNI.IImagePropertyOpticalZoomStepProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  
  public static long getCPtr(IImagePropertyOpticalZoomStepProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  
  public synchronized void delete() {
    if ((swigCPtr != 0) && swigCMemOwn) {
      swigCMemOwn = false;
      // This frees the derived object; the base delete called next then only clears its own
      // address, because ownership was already dropped.
      WelvavexSsiVisionJNI.delete_IImagePropertyOpticalZoomStepProxy(swigCPtr);
    }
    swigCPtr = 0;
    super.delete();
  }

  
  public boolean equals(Object o) {
    return (o instanceof IImagePropertyOpticalZoomStepProxy) && (((IImagePropertyOpticalZoomStepProxy) o).swigCPtr == swigCPtr);
  }

  
  public int hashCode() {
    return (int) swigCPtr;
  }

  public int getZoomStep() {
    // The step is fetched from the native object on every call; passing this keeps the wrapper
    // alive until the native call returns.
    return WelvavexSsiVisionJNI.IImagePropertyOpticalZoomStepProxy_getZoomStep(swigCPtr, this);
  }

}
