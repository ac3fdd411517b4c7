/*
 * Wraps a native JPEG settings image property and reads its quality value, with ownership and
 * deletion handled as in IImagingPropertyProxy.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

public class IImagePropertyJpegSettingsProxy extends IImagingPropertyProxy {
  private long swigCPtr;

  public IImagePropertyJpegSettingsProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiVisionJNI.IImagePropertyJpegSettingsProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  
  public static long getCPtr(IImagePropertyJpegSettingsProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  
  public synchronized void delete() {
    if ((swigCPtr != 0) && swigCMemOwn) {
      swigCMemOwn = false;
      WelvavexSsiVisionJNI.delete_IImagePropertyJpegSettingsProxy(swigCPtr);
    }
    swigCPtr = 0;
    super.delete();
  }

  
  public boolean equals(Object o) {
    return (o instanceof IImagePropertyJpegSettingsProxy) && (((IImagePropertyJpegSettingsProxy) o).swigCPtr == swigCPtr);
  }

  
  public int hashCode() {
    return (int) swigCPtr;
  }

  public double getQuality() {
    // The quality is read from the native object on each call and returned unchanged as a double;
    // nothing is cached in this wrapper, and passing this keeps it reachable during the call.
    return WelvavexSsiVisionJNI.IImagePropertyJpegSettingsProxy_getQuality(swigCPtr, this);
  }

}
