/*
 * Wraps a native calibration-step-changed listener behind a JNI handle, so Java code can call it
 * and, through the no-argument constructor's director connection, supply its own override of
 * calibrationStepChanged. The handle and the ownership flag decide whether delete frees native
 * memory. Ownership can be moved either way with swigReleaseOwnership and swigTakeOwnership.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class ICalibrationStepChangedListenerProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public ICalibrationStepChangedListenerProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(ICalibrationStepChangedListenerProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Repeat calls do nothing once the handle is zero. Native memory is freed only when this wrapper
   * owns it, and the flag is cleared before the native call so no later path frees it again.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_ICalibrationStepChangedListenerProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    WelvavexSsiCommonJNI.ICalibrationStepChangedListenerProxy_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    WelvavexSsiCommonJNI.ICalibrationStepChangedListenerProxy_change_ownership(this, swigCPtr, true);
  }

  public boolean equals(Object obj) {
    return (obj instanceof ICalibrationStepChangedListenerProxy && ((ICalibrationStepChangedListenerProxy)obj).swigCPtr == swigCPtr);
  }

  public int hashCode() {
    return (int)swigCPtr;
  }

  public void calibrationStepChanged(CalibrationStepChangedEventProxy evt) {
    WelvavexSsiCommonJNI.ICalibrationStepChangedListenerProxy_calibrationStepChanged(swigCPtr, this, CalibrationStepChangedEventProxy.getCPtr(evt), evt);
  }

  /**
   * Creates a native listener owned by this wrapper, then connects the director so native events
   * reach this object's calibrationStepChanged, including any override in a subclass.
   */
  public ICalibrationStepChangedListenerProxy() {
    this(WelvavexSsiCommonJNI.new_ICalibrationStepChangedListenerProxy(), true);
    WelvavexSsiCommonJNI.ICalibrationStepChangedListenerProxy_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

}
