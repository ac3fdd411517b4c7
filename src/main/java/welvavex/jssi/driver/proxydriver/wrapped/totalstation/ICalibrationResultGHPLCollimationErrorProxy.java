/*
 * Exposes a native calibration result that carries a green high-power laser collimation error.
 * getCalibrationResultGHPLCollimationError converts a general result handle into this type, and
 * getGHPLCollimationError hands back the nested error as its own non-owning wrapper.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

import welvavex.jssi.driver.proxydriver.wrapped.ICalibrationResultProxy;

public class ICalibrationResultGHPLCollimationErrorProxy extends ICalibrationResultProxy {
  private long swigCPtr;

  protected ICalibrationResultGHPLCollimationErrorProxy(long cPtr, boolean cMemoryOwn) {
    // The parent stores the upcast address; swigCPtr keeps this class's own address for its native
    // calls.
    super(WelvavexSsiTotalStationJNI.ICalibrationResultGHPLCollimationErrorProxy_SWIGUpcast(cPtr), cMemoryOwn);
    this.swigCPtr = cPtr;
  }

  protected static long getCPtr(ICalibrationResultGHPLCollimationErrorProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    // Zeroing swigCPtr makes a second call skip the native free; super.delete then releases the
    // parent's handle.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_ICalibrationResultGHPLCollimationErrorProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
    return obj instanceof ICalibrationResultGHPLCollimationErrorProxy && ((ICalibrationResultGHPLCollimationErrorProxy)obj).swigCPtr == this.swigCPtr;
  }

  public int hashCode() {
    return (int) this.swigCPtr;
  }

  public IGreenHighPowerLaserCollimationErrorProxy getGHPLCollimationError() {
    long cPtr = WelvavexSsiTotalStationJNI.ICalibrationResultGHPLCollimationErrorProxy_getGHPLCollimationError(swigCPtr, this);
    // The returned wrapper does not own the error object; a zero address gives null.
    return (cPtr == 0) ? null : new IGreenHighPowerLaserCollimationErrorProxy(cPtr, false);
  }

  public static ICalibrationResultGHPLCollimationErrorProxy getCalibrationResultGHPLCollimationError(ICalibrationResultProxy object) {
    long cPtr = WelvavexSsiTotalStationJNI.ICalibrationResultGHPLCollimationErrorProxy_getCalibrationResultGHPLCollimationError(ICalibrationResultProxy.getCPtr(object), object);
    // A zero result gives null; otherwise ownership is false.
    return (cPtr == 0) ? null : new ICalibrationResultGHPLCollimationErrorProxy(cPtr, false);
  }

  }
