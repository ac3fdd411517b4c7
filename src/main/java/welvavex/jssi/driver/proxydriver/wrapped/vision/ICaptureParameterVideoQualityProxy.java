/*
 * Video quality handle built directly on the general capture parameter proxy, reading and writing
 * a double through native calls. It stores its own address, gives the base the upcast one, and on
 * delete frees through its own native function before the base zeroes its copy.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

public class ICaptureParameterVideoQualityProxy extends ICaptureParameterProxy {
  private long swigCPtr;

  public ICaptureParameterVideoQualityProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiVisionJNI.ICaptureParameterVideoQualityProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(ICaptureParameterVideoQualityProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiVisionJNI.delete_ICaptureParameterVideoQualityProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
    return obj instanceof ICaptureParameterVideoQualityProxy && ((ICaptureParameterVideoQualityProxy)obj).swigCPtr == swigCPtr;
  }

  /**
   * The cast keeps only the low 32 bits of the address, so distinct objects can share a hash while
   * equals still tells them apart.
   */
  public int hashCode() {
    return (int)swigCPtr;
  }

  public double getVideoQuality() {
    return WelvavexSsiVisionJNI.ICaptureParameterVideoQualityProxy_getVideoQuality(swigCPtr, this);
  }

  public void setVideoQuality(double value) {
    WelvavexSsiVisionJNI.ICaptureParameterVideoQualityProxy_setVideoQuality(swigCPtr, this, value);
  }

}
