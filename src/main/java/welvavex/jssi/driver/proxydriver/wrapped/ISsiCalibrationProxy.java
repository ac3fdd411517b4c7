/*
 * Gives Java access to the calibrations of a native interface: querying and listing them, fetching
 * one by type, and registering listeners for changes of the active one. Enum values cross the
 * bridge as integer codes, sent through swigValue and turned back through swigToEnum. Returned
 * containers differ in ownership: the supported-calibrations vector is owned and freed with its
 * wrapper, while a single calibration is not.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class ISsiCalibrationProxy extends ISsiInterfaceProxy {
  private long swigCPtr;

  public ISsiCalibrationProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiCommonJNI.ISsiCalibrationProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(ISsiCalibrationProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_ISsiCalibrationProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  @Override
  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof ISsiCalibrationProxy)
      equal = (((ISsiCalibrationProxy) obj).swigCPtr == this.swigCPtr);
    return equal;
  }

  @Override
  public int hashCode() {
    return (int)swigCPtr;
  }

  public CalibrationTypeProxy getActiveCalibrationType() {
    return CalibrationTypeProxy.swigToEnum(WelvavexSsiCommonJNI.ISsiCalibrationProxy_getActiveCalibrationType(swigCPtr, this));
  }

  public boolean hasCalibration(CalibrationTypeProxy calibrationType) {
    // calibrationType must not be null, because swigValue is called on it directly and would throw
    // NullPointerException before any native call.
    return WelvavexSsiCommonJNI.ISsiCalibrationProxy_hasCalibration(swigCPtr, this, calibrationType.swigValue());
  }

  public CalibrationContainerVector listSupportedCalibrations() {
    // Ownership true makes the returned vector free its native object when it is deleted or
    // finalized.
    return new CalibrationContainerVector(WelvavexSsiCommonJNI.ISsiCalibrationProxy_listSupportedCalibrations(swigCPtr, this), true);
  }

  public ICalibrationContainerProxy getCalibration(CalibrationTypeProxy calibrationType) {
    // Ownership false, so deleting this container wrapper leaves the native calibration in place.
    return new ICalibrationContainerProxy(WelvavexSsiCommonJNI.ISsiCalibrationProxy_getCalibration(swigCPtr, this, calibrationType.swigValue()), false);
  }

  public void addActiveCalibrationChangeListener(IActiveCalibrationChangedListenerProxy listener) {
    // Both the listener's native address and the Java object are passed. A null listener gives
    // address 0 through getCPtr.
    WelvavexSsiCommonJNI.ISsiCalibrationProxy_addActiveCalibrationChangeListener(swigCPtr, this, IActiveCalibrationChangedListenerProxy.getCPtr(listener), listener);
  }

  public void removeActiveCalibrationChangeListener(IActiveCalibrationChangedListenerProxy listener) {
    WelvavexSsiCommonJNI.ISsiCalibrationProxy_removeActiveCalibrationChangeListener(swigCPtr, this, IActiveCalibrationChangedListenerProxy.getCPtr(listener), listener);
  }

  public static ISsiCalibrationProxy getSsiCalibration(ISsiInterfaceProxy ssiInterface) {
    // Returns null when the native lookup yields 0. Otherwise it returns a non-owning wrapper,
    // whose delete does not free the native object.
    long cPtr = WelvavexSsiCommonJNI.ISsiCalibrationProxy_getSsiCalibration(ISsiInterfaceProxy.getCPtr(ssiInterface), ssiInterface);
    return (cPtr == 0) ? null : new ISsiCalibrationProxy(cPtr, false);
  }
}
