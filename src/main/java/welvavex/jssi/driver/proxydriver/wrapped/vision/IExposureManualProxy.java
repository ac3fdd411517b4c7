/*
 * Manual exposure handle over the exposure base, exposing the minimum, maximum and current
 * exposure times as millisecond doubles through native calls. The constructor passes the upcast
 * address to the base and keeps its own address for these calls.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

public class IExposureManualProxy extends IExposureProxy {
  private long swigCPtr;

  protected IExposureManualProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiVisionJNI.IExposureManualProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IExposureManualProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiVisionJNI.delete_IExposureManualProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    // The base delete runs last and, with the flag already cleared, only zeroes its address.
    super.delete();
  }

  public boolean equals(Object obj) {
    return obj instanceof IExposureManualProxy && ((IExposureManualProxy)obj).swigCPtr == swigCPtr;
  }

  public int hashCode() {
    return (int)swigCPtr;
  }

  public double getMinExposureMilliseconds() {
    return WelvavexSsiVisionJNI.IExposureManualProxy_getMinExposureMilliseconds(swigCPtr, this);
  }

  public double getMaxExposureMilliseconds() {
    return WelvavexSsiVisionJNI.IExposureManualProxy_getMaxExposureMilliseconds(swigCPtr, this);
  }

  public double getMilliseconds() {
    return WelvavexSsiVisionJNI.IExposureManualProxy_getMilliseconds(swigCPtr, this);
  }

  /**
   * The value goes to native unchanged; nothing here compares it with the minimum or maximum.
   */
  public void setMilliseconds(double value) {
    WelvavexSsiVisionJNI.IExposureManualProxy_setMilliseconds(swigCPtr, this, value);
  }

}
