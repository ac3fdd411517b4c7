/*
 * Java handle for a native sharpness setting, reached through WelvavexSsiVisionJNI: every query or
 * change passes the stored address and this object to a native function. delete and finalize free
 * the native object only when this handle owns it, and afterwards the stored address is zero.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

public class ICaptureParameterSharpnessProxy {
  protected boolean swigCMemOwn;
  private long swigCPtr;

  public ICaptureParameterSharpnessProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(ICaptureParameterSharpnessProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * The ownership flag is cleared before the native delete, so a second call or a later finalize
   * skips the free; the address is zeroed whether or not this handle owned the object.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiVisionJNI.delete_ICaptureParameterSharpnessProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean equals(Object obj) {
    return obj instanceof ICaptureParameterSharpnessProxy && ((ICaptureParameterSharpnessProxy)obj).swigCPtr == swigCPtr;
  }

  public int hashCode() {
    return (int)swigCPtr;
  }

  public int getMaxSharpnessValue() {
    return WelvavexSsiVisionJNI.ICaptureParameterSharpnessProxy_getMaxSharpnessValue(swigCPtr, this);
  }

  public int getSharpnessModifier() {
    return WelvavexSsiVisionJNI.ICaptureParameterSharpnessProxy_getSharpnessModifier(swigCPtr, this);
  }

  public void setSharpnessModifier(int sharpnessLevel) {
    WelvavexSsiVisionJNI.ICaptureParameterSharpnessProxy_setSharpnessModifier(swigCPtr, this, sharpnessLevel);
  }

}
