/*
 * Digital zoom handle that adds step and magnification queries to the video capture parameter
 * base. The constructor keeps the address it is given and passes the native upcast of it to the
 * base, so the two classes may hold different addresses for one native object. delete frees
 * through this class's own native function and then lets the base zero its address.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

public class ICaptureParameterVideoDigitalZoomProxy extends IVideoCaptureParameterProxy {
  private long swigCPtr;

  public ICaptureParameterVideoDigitalZoomProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiVisionJNI.ICaptureParameterVideoDigitalZoomProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(ICaptureParameterVideoDigitalZoomProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiVisionJNI.delete_ICaptureParameterVideoDigitalZoomProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    // The flag was already cleared above, so the base call only zeroes its own address and does
    // not free a second time.
    super.delete();
  }

  public boolean equals(Object obj) {
    return obj instanceof ICaptureParameterVideoDigitalZoomProxy && ((ICaptureParameterVideoDigitalZoomProxy)obj).swigCPtr == swigCPtr;
  }

  public int hashCode() {
    return (int)swigCPtr;
  }

  public int getNumberOfSteps() {
    return WelvavexSsiVisionJNI.ICaptureParameterVideoDigitalZoomProxy_getNumberOfSteps(swigCPtr, this);
  }

  public int getZoomStep() {
    return WelvavexSsiVisionJNI.ICaptureParameterVideoDigitalZoomProxy_getZoomStep(swigCPtr, this);
  }

  public void setZoomStep(int step) {
    WelvavexSsiVisionJNI.ICaptureParameterVideoDigitalZoomProxy_setZoomStep(swigCPtr, this, step);
  }

  public double getMagnification(int step) {
    return WelvavexSsiVisionJNI.ICaptureParameterVideoDigitalZoomProxy_getMagnification(swigCPtr, this, step);
  }

}
