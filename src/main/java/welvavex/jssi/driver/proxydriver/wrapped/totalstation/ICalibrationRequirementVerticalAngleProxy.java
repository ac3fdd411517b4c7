/*
 * Reads the minimum and maximum vertical angle of a native calibration requirement through a Java
 * handle. getCalibrationRequirementVerticalAngle converts a general requirement handle into this
 * type, and delete frees the native object only when this wrapper owns it.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

import welvavex.jssi.driver.proxydriver.wrapped.ICalibrationRequirementProxy;

public class ICalibrationRequirementVerticalAngleProxy extends ICalibrationRequirementProxy {
  private long swigCPtr;

  protected ICalibrationRequirementVerticalAngleProxy(long cPtr, boolean cMemoryOwn) {
    // The parent stores the upcast address; swigCPtr keeps this class's own address for the
    // getters below.
    super(WelvavexSsiTotalStationJNI.ICalibrationRequirementVerticalAngleProxy_SWIGUpcast(cPtr), cMemoryOwn);
    this.swigCPtr = cPtr;
  }

  protected static long getCPtr(ICalibrationRequirementVerticalAngleProxy obj) {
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
        WelvavexSsiTotalStationJNI.delete_ICalibrationRequirementVerticalAngleProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
    // Two wrappers are equal when they hold the same native address, even if only one owns it.
    return obj instanceof ICalibrationRequirementVerticalAngleProxy && ((ICalibrationRequirementVerticalAngleProxy)obj).swigCPtr == this.swigCPtr;
  }

  public int hashCode() {
    // The cast keeps the low 32 bits, so 0x100000010 and 0x10 both hash to 16.
    return (int) this.swigCPtr;
  }

  public double getVerticalAngleMin() {
    return WelvavexSsiTotalStationJNI.ICalibrationRequirementVerticalAngleProxy_getVerticalAngleMin(swigCPtr, this);
  }

  public double getVerticalAngleMax() {
    return WelvavexSsiTotalStationJNI.ICalibrationRequirementVerticalAngleProxy_getVerticalAngleMax(swigCPtr, this);
  }

  public static ICalibrationRequirementVerticalAngleProxy getCalibrationRequirementVerticalAngle(ICalibrationRequirementProxy object) {
    long cPtr = WelvavexSsiTotalStationJNI.ICalibrationRequirementVerticalAngleProxy_getCalibrationRequirementVerticalAngle(ICalibrationRequirementProxy.getCPtr(object), object);
    // A zero result gives null; otherwise ownership is false, so delete on this wrapper frees
    // nothing.
    return (cPtr == 0) ? null : new ICalibrationRequirementVerticalAngleProxy(cPtr, false);
  }

  }
