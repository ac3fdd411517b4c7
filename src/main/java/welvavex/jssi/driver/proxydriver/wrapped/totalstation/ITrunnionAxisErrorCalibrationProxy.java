/*
 * Wraps a native trunnion axis error calibration object that is reached through a calibration
 * container. The static lookup asks the native side for the calibration held by a given container
 * and returns a proxy that does not own it. The delete, equality and hashing methods follow the
 * same address-based scheme as the other proxies, and delete also releases the base container
 * handle.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

import welvavex.jssi.driver.proxydriver.wrapped.ICalibrationContainerProxy;

public class ITrunnionAxisErrorCalibrationProxy extends ICalibrationContainerProxy {
  private long swigCPtr;

  protected ITrunnionAxisErrorCalibrationProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiTotalStationJNI.ITrunnionAxisErrorCalibrationProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ITrunnionAxisErrorCalibrationProxy obj) {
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
        WelvavexSsiTotalStationJNI.delete_ITrunnionAxisErrorCalibrationProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
    if (obj instanceof ITrunnionAxisErrorCalibrationProxy) {
        ITrunnionAxisErrorCalibrationProxy other = (ITrunnionAxisErrorCalibrationProxy) obj;
        return other.swigCPtr == swigCPtr;
    }
    return false;
  }

  public int hashCode() {
      return (int)swigCPtr;
  }

  public static ITrunnionAxisErrorCalibrationProxy getTrunnionAxisErrorCalibration(ICalibrationContainerProxy calibrationContainer) {
    // Passes the container's address, which is 0 for a null container, together with the container
    // object.
    long cPtr = WelvavexSsiTotalStationJNI.ITrunnionAxisErrorCalibrationProxy_getTrunnionAxisErrorCalibration(ICalibrationContainerProxy.getCPtr(calibrationContainer), calibrationContainer);
    // A zero result means no calibration was found and becomes null. Any other result is wrapped
    // with ownership false, so deleting the returned proxy leaves the native object to the
    // container.
    return (cPtr == 0) ? null : new ITrunnionAxisErrorCalibrationProxy(cPtr, false);
  }

}
