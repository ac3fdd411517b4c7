/*
 * Wraps native tilt-compensator calibration data as a kind of calibration container.
 * getTiltCompensatorCalibration obtains this view from a general container and returns null when
 * the native side gives address 0.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

import welvavex.jssi.driver.proxydriver.wrapped.ICalibrationContainerProxy;

/**
 * This interface is calibration data for the tilt compensator.
 */
public class ITiltCompensatorCalibrationProxy extends ICalibrationContainerProxy {
  /**
   * Address of the derived native object; the superclass keeps its own upcast address separately.
   */
  private long swigCPtr;

  protected ITiltCompensatorCalibrationProxy(long cPtr, boolean cMemoryOwn) {
    // The superclass receives the upcast address, which can differ from cPtr, while this class
    // keeps the original for its own native calls.
    super(WelvavexSsiTotalStationJNI.ITiltCompensatorCalibrationProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ITiltCompensatorCalibrationProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_ITiltCompensatorCalibrationProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  @Override
  public boolean equals(Object other) {
    return other instanceof ITiltCompensatorCalibrationProxy && (((ITiltCompensatorCalibrationProxy) other).swigCPtr == this.swigCPtr);
  }

  @Override
  public int hashCode() {
    return (int)this.swigCPtr;
  }

  public static ITiltCompensatorCalibrationProxy getTiltCompensatorCalibration(ICalibrationContainerProxy is) {
    long cPtr = WelvavexSsiTotalStationJNI.ITiltCompensatorCalibrationProxy_getTiltCompensatorCalibration(ICalibrationContainerProxy.getCPtr(is), is);
    // The new proxy is not owned, because it starts with ownership false.
    return (cPtr == 0) ? null : new ITiltCompensatorCalibrationProxy(cPtr, false);
  }

}
