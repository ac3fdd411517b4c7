/*
 * Wraps a native maximum-frame-rate parameter under the video capture parameter type, letting
 * callers list the supported rates, test one, and read or set the current maximum. Enum values
 * cross the native boundary as ints: swigValue converts them on the way in and swigToEnum on the
 * way out.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

public class ICaptureParameterFrameRateMaximumProxy extends IVideoCaptureParameterProxy {
  private long swigCPtr;

  public ICaptureParameterFrameRateMaximumProxy(long cPtr, boolean bFutureUse) {
    // The parent gets the address upcast to its own type, while this class keeps the original for
    // its own native calls.
    super(WelvavexSsiVisionJNI.ICaptureParameterFrameRateMaximumProxy_SWIGUpcast(cPtr), bFutureUse);
    swigCPtr = cPtr;
  }

  public static long getCPtr(ICaptureParameterFrameRateMaximumProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if(swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiVisionJNI.delete_ICaptureParameterFrameRateMaximumProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(java.lang.Object obj) {
    boolean equal = false;
    if (obj instanceof ICaptureParameterFrameRateMaximumProxy) {
      equal = (((ICaptureParameterFrameRateMaximumProxy)obj).swigCPtr == this.swigCPtr);
    }
    return equal;
  }

  public int hashCode() {
    return (int) swigCPtr;
  }

  public FrameRateVector listSupportedFrameRates() {
    // The vector is built as owner, so the returned wrapper frees the native list when it is
    // deleted or finalized.
    return new FrameRateVector(WelvavexSsiVisionJNI.ICaptureParameterFrameRateMaximumProxy_listSupportedFrameRates(swigCPtr, this), true);
  }

  public boolean isSupported(FrameRateProxy eFrameRate) {
    // swigValue is called on eFrameRate, so a null argument throws NullPointerException before any
    // native call.
    return WelvavexSsiVisionJNI.ICaptureParameterFrameRateMaximumProxy_isSupported(swigCPtr, this, eFrameRate.swigValue());
  }

  public FrameRateProxy getFrameRateMaximum() {
    return FrameRateProxy.swigToEnum(WelvavexSsiVisionJNI.ICaptureParameterFrameRateMaximumProxy_getFrameRateMaximum(swigCPtr, this));
  }

  public void setFrameRateMaximum(FrameRateProxy eFrameRate) {
    WelvavexSsiVisionJNI.ICaptureParameterFrameRateMaximumProxy_setFrameRateMaximum(swigCPtr, this, eFrameRate.swigValue());
  }

}
