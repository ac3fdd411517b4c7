/*
 * Base handle for exposure modes; the manual and automatic handles extend it and hand it their
 * upcast address. It reports the exposure type as an ExposureTypeProxy converted from the native
 * int, and frees its native object on delete only when it owns it.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

public class IExposureProxy {
  protected boolean swigCMemOwn;
  private long swigCPtr;

  protected IExposureProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IExposureProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiVisionJNI.delete_IExposureProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean equals(Object obj) {
    return obj instanceof IExposureProxy && ((IExposureProxy)obj).swigCPtr == swigCPtr;
  }

  public int hashCode() {
    return (int)swigCPtr;
  }

  public ExposureTypeProxy getExposureType() {
    return ExposureTypeProxy.swigToEnum(WelvavexSsiVisionJNI.IExposureProxy_getExposureType(swigCPtr, this));
  }

}
