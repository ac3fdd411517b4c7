/*
 * Wraps a native brightness capture parameter held by its address, forwarding reads of the
 * minimum, maximum and current brightness, and writes of a new brightness, to the native layer.
 * The address stays usable until delete runs, either directly or from finalize. After that it is
 * 0, and the native object is freed only if this wrapper was built as its owner.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

public class ICaptureParameterBrightnessProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public ICaptureParameterBrightnessProxy(long cPtr, boolean bFutureUse) {
    swigCMemOwn = bFutureUse;
    swigCPtr = cPtr;
  }

  public static long getCPtr(ICaptureParameterBrightnessProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Synchronized and safe to repeat. Zeroing the address turns a second call, including the
   * finalizer's, into a no-op, and the ownership flag is cleared before the native free so the
   * free happens at most once.
   */
  public synchronized void delete() {
    if(swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiVisionJNI.delete_ICaptureParameterBrightnessProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean equals(java.lang.Object obj) {
    boolean equal = false;
    if (obj instanceof ICaptureParameterBrightnessProxy) {
      equal = (((ICaptureParameterBrightnessProxy)obj).swigCPtr == this.swigCPtr);
    }
    return equal;
  }

  public int hashCode() {
    return (int) swigCPtr;
  }

  public int getMinBrightness() {
    return WelvavexSsiVisionJNI.ICaptureParameterBrightnessProxy_getMinBrightness(swigCPtr, this);
  }

  public int getMaxBrightness() {
    return WelvavexSsiVisionJNI.ICaptureParameterBrightnessProxy_getMaxBrightness(swigCPtr, this);
  }

  public int getBrightness() {
    return WelvavexSsiVisionJNI.ICaptureParameterBrightnessProxy_getBrightness(swigCPtr, this);
  }

  public void setBrightness(int iBrightness) {
    WelvavexSsiVisionJNI.ICaptureParameterBrightnessProxy_setBrightness(swigCPtr, this, iBrightness);
  }

}
