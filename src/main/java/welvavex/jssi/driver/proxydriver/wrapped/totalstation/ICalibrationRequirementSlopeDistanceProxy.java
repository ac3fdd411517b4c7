/*
 * Reads the minimum and maximum slope distance of a native calibration requirement through a Java
 * handle. getCalibrationRequirementSlopeDistance converts a general requirement handle into this
 * type, and delete frees the native object only when this wrapper owns it.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

import welvavex.jssi.driver.proxydriver.wrapped.ICalibrationRequirementProxy;

public class ICalibrationRequirementSlopeDistanceProxy extends ICalibrationRequirementProxy {
  private long swigCPtr;

  protected ICalibrationRequirementSlopeDistanceProxy(long cPtr, boolean cMemoryOwn) {
    // The parent stores the upcast address; swigCPtr keeps this class's own address for the
    // getters below.
    super(WelvavexSsiTotalStationJNI.ICalibrationRequirementSlopeDistanceProxy_SWIGUpcast(cPtr), cMemoryOwn);
    this.swigCPtr = cPtr;
  }

  protected static long getCPtr(ICalibrationRequirementSlopeDistanceProxy obj) {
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
        WelvavexSsiTotalStationJNI.delete_ICalibrationRequirementSlopeDistanceProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
    return obj instanceof ICalibrationRequirementSlopeDistanceProxy && ((ICalibrationRequirementSlopeDistanceProxy)obj).swigCPtr == this.swigCPtr;
  }

  public int hashCode() {
    // The cast keeps only the low 32 bits, so addresses 0x100000010 and 0x10 both hash to 16;
    // equals still tells them apart.
    return (int) this.swigCPtr;
  }

  public double getSlopeDistanceMin() {
    // Each getter asks the native object; no value is cached in Java.
    return WelvavexSsiTotalStationJNI.ICalibrationRequirementSlopeDistanceProxy_getSlopeDistanceMin(swigCPtr, this);
  }

  public double getSlopeDistanceMax() {
    return WelvavexSsiTotalStationJNI.ICalibrationRequirementSlopeDistanceProxy_getSlopeDistanceMax(swigCPtr, this);
  }

  public static ICalibrationRequirementSlopeDistanceProxy getCalibrationRequirementSlopeDistance(ICalibrationRequirementProxy object) {
    long cPtr = WelvavexSsiTotalStationJNI.ICalibrationRequirementSlopeDistanceProxy_getCalibrationRequirementSlopeDistance(ICalibrationRequirementProxy.getCPtr(object), object);
    // A zero result gives null; otherwise ownership is false, so delete on this wrapper frees
    // nothing.
    return (cPtr == 0) ? null : new ICalibrationRequirementSlopeDistanceProxy(cPtr, false);
  }

  }
