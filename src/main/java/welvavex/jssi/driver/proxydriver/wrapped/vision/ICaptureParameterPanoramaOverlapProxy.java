/*
 * Wraps a native panorama overlap parameter under the panoramic capture parameter type, reading
 * and setting an integer overlap. Like its siblings, it keeps its own address while the parent
 * holds an upcast one. Its delete frees through this type before delegating to the parent.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

public class ICaptureParameterPanoramaOverlapProxy extends IPanoramicCaptureParameterProxy {
  private long swigCPtr;

  public ICaptureParameterPanoramaOverlapProxy(long cPtr, boolean bFutureUse) {
    // The parent's address is the upcast form of cPtr; this class uses the original for its native
    // calls.
    super(WelvavexSsiVisionJNI.ICaptureParameterPanoramaOverlapProxy_SWIGUpcast(cPtr), bFutureUse);
    swigCPtr = cPtr;
  }

  public static long getCPtr(ICaptureParameterPanoramaOverlapProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if(swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiVisionJNI.delete_ICaptureParameterPanoramaOverlapProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    // The parent runs after the ownership flag has been cleared here, so it only drops its own
    // address.
    super.delete();
  }

  public boolean equals(java.lang.Object obj) {
    boolean equal = false;
    if (obj instanceof ICaptureParameterPanoramaOverlapProxy) {
      equal = (((ICaptureParameterPanoramaOverlapProxy)obj).swigCPtr == this.swigCPtr);
    }
    return equal;
  }

  public int hashCode() {
    return (int) swigCPtr;
  }

  public int getOverlap() {
    return WelvavexSsiVisionJNI.ICaptureParameterPanoramaOverlapProxy_getOverlap(swigCPtr, this);
  }

  public void setOverlap(int iOverlap) {
    WelvavexSsiVisionJNI.ICaptureParameterPanoramaOverlapProxy_setOverlap(swigCPtr, this, iOverlap);
  }

}
