/*
 * Gives Java access to a native autolock calibration object as a kind of calibration container.
 * getAutolockCalibration turns a container handle into this type, and delete frees the native
 * object only when the wrapper owns it.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

import welvavex.jssi.driver.proxydriver.wrapped.ICalibrationContainerProxy;

public class IAutolockCalibrationProxy extends ICalibrationContainerProxy {
  private long swigCPtr;

  protected IAutolockCalibrationProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiTotalStationJNI.IAutolockCalibrationProxy_SWIGUpcast(cPtr), cMemoryOwn);
    this.swigCPtr = cPtr;
  }

  protected static long getCPtr(IAutolockCalibrationProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    // Zeroing swigCPtr makes a second call, such as finalize after an explicit delete, skip the
    // native free; super.delete then releases the parent's handle.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_IAutolockCalibrationProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
    return obj instanceof IAutolockCalibrationProxy && ((IAutolockCalibrationProxy)obj).swigCPtr == this.swigCPtr;
  }

  public int hashCode() {
    return (int) this.swigCPtr;
  }

  public static IAutolockCalibrationProxy getAutolockCalibration(ICalibrationContainerProxy object) {
    long cPtr = WelvavexSsiTotalStationJNI.IAutolockCalibrationProxy_getAutolockCalibration(ICalibrationContainerProxy.getCPtr(object), object);
    // Wrappers built here never own the native object, so dropping them frees nothing.
    return (cPtr == 0) ? null : new IAutolockCalibrationProxy(cPtr, false);
  }

  }
