/*
 * Wraps a native autolock automatic calibration object in a Java handle that keeps its address and
 * frees it in delete only while this wrapper owns it. Instances come from the static
 * getAutolockAutomaticCalibration, which converts a calibration container handle through the
 * native layer.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

import welvavex.jssi.driver.proxydriver.wrapped.ICalibrationContainerProxy;

public class IAutolockAutomaticCalibrationProxy extends ICalibrationContainerProxy {
  private long swigCPtr;

  protected IAutolockAutomaticCalibrationProxy(long cPtr, boolean cMemoryOwn) {
    // The parent gets the address returned by the upcast call, while swigCPtr keeps this class's
    // own address for its native calls.
    super(WelvavexSsiTotalStationJNI.IAutolockAutomaticCalibrationProxy_SWIGUpcast(cPtr), cMemoryOwn);
    this.swigCPtr = cPtr;
  }

  protected static long getCPtr(IAutolockAutomaticCalibrationProxy obj) {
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
        WelvavexSsiTotalStationJNI.delete_IAutolockAutomaticCalibrationProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
    return obj instanceof IAutolockAutomaticCalibrationProxy && ((IAutolockAutomaticCalibrationProxy)obj).swigCPtr == this.swigCPtr;
  }

  public int hashCode() {
    return (int) this.swigCPtr;
  }

  public static IAutolockAutomaticCalibrationProxy getAutolockAutomaticCalibration(ICalibrationContainerProxy object) {
    long cPtr = WelvavexSsiTotalStationJNI.IAutolockAutomaticCalibrationProxy_getAutolockAutomaticCalibration(ICalibrationContainerProxy.getCPtr(object), object);
    // A zero native result gives null; otherwise ownership is false, so this wrapper's delete
    // never frees the native object.
    return (cPtr == 0) ? null : new IAutolockAutomaticCalibrationProxy(cPtr, false);
  }

  }
