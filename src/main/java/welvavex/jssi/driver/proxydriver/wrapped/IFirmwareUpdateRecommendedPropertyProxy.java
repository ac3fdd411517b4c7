/*
 * Wraps a native firmware-update-recommended property as a subtype of IBoolSensorProperty. It adds
 * no methods of its own, so every query comes from the base class. This level only handles the
 * upcast pointer, equality and teardown.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class IFirmwareUpdateRecommendedPropertyProxy extends IBoolSensorProperty {
  private long swigCPtr;

  public IFirmwareUpdateRecommendedPropertyProxy(long cPtr, boolean cMemoryOwn) {
    // The base is built on the upcast address, and swigCPtr keeps the original for this level.
    super(WelvavexSsiCommonJNI.IFirmwareUpdateRecommendedPropertyProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(IFirmwareUpdateRecommendedPropertyProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        // The shared ownership flag is already false here when super.delete() runs below.
        WelvavexSsiCommonJNI.delete_IFirmwareUpdateRecommendedPropertyProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
    return (obj instanceof IFirmwareUpdateRecommendedPropertyProxy) && (((IFirmwareUpdateRecommendedPropertyProxy) obj).swigCPtr == swigCPtr);
  }

  public int hashCode() {
    return (int) swigCPtr;
  }

}
