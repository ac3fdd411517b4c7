/*
 * Wraps a native calibration step behind a JNI handle and forwards its step operations to matching
 * native functions, passing that handle and this wrapper. Callers can register state and progress
 * listeners, read and set the step's state, and run an action with parameters. They can drive the
 * step with prepare, reset, confirm and cancel, then check the outcome with isConfirmed and
 * isCanceled. The static getters cast a general step to its automatic, manual or result form; they
 * return null when the native cast yields zero, and otherwise a wrapper that does not own native
 * memory.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class ICalibrationStepProxy {
  private long swigCPtr;
  /**
   * True when delete must free the native object. Subclasses clear it in their own delete before
   * calling up to this one.
   */
  protected boolean swigCMemOwn;

  public ICalibrationStepProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(ICalibrationStepProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_ICalibrationStepProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Two wrappers are equal when they hold the same native address, even if created separately; for
   * example, two get(0) results from the same vector compare equal.
   */
  public boolean equals(Object obj) {
    return (obj instanceof ICalibrationStepProxy && ((ICalibrationStepProxy)obj).swigCPtr == swigCPtr);
  }

  /**
   * Keeps only the low 32 bits of the address, so distinct addresses can share a hash, but equal
   * wrappers always give equal hashes.
   */
  public int hashCode() {
    return (int)swigCPtr;
  }

  public void addCalibrationStateChangedListener(ICalibrationStateChangedListenerProxy listener) {
    WelvavexSsiCommonJNI.ICalibrationStepProxy_addCalibrationStateChangedListener(swigCPtr, this, ICalibrationStateChangedListenerProxy.getCPtr(listener), listener);
  }

  public void removeCalibrationStateChangedListener(ICalibrationStateChangedListenerProxy listener) {
    WelvavexSsiCommonJNI.ICalibrationStepProxy_removeCalibrationStateChangedListener(swigCPtr, this, ICalibrationStateChangedListenerProxy.getCPtr(listener), listener);
  }

  public void addCalibrationProgressListener(ICalibrationProgressListenerProxy listener) {
    WelvavexSsiCommonJNI.ICalibrationStepProxy_addCalibrationProgressListener(swigCPtr, this, ICalibrationProgressListenerProxy.getCPtr(listener), listener);
  }

  public void removeCalibrationProgressListener(ICalibrationProgressListenerProxy listener) {
    WelvavexSsiCommonJNI.ICalibrationStepProxy_removeCalibrationProgressListener(swigCPtr, this, ICalibrationProgressListenerProxy.getCPtr(listener), listener);
  }

  public CalibrationStateProxy getState() {
    return CalibrationStateProxy.swigToEnum(WelvavexSsiCommonJNI.ICalibrationStepProxy_getState(swigCPtr, this));
  }

  /**
   * state must not be null, because its swigValue is read before the native call.
   */
  public void setState(CalibrationStateProxy state) {
    WelvavexSsiCommonJNI.ICalibrationStepProxy_setState(swigCPtr, this, state.swigValue());
  }

  public CalibrationStepTypeProxy getType() {
    return CalibrationStepTypeProxy.swigToEnum(WelvavexSsiCommonJNI.ICalibrationStepProxy_getType(swigCPtr, this));
  }

  public void runAction(ICalibrationParameterVector parameterVector) {
    WelvavexSsiCommonJNI.ICalibrationStepProxy_runAction(swigCPtr, this, ICalibrationParameterVector.getCPtr(parameterVector), parameterVector);
  }

  public void prepare() {
    WelvavexSsiCommonJNI.ICalibrationStepProxy_prepare(swigCPtr, this);
  }

  public void reset() {
    WelvavexSsiCommonJNI.ICalibrationStepProxy_reset(swigCPtr, this);
  }

  public void confirm() {
    WelvavexSsiCommonJNI.ICalibrationStepProxy_confirm(swigCPtr, this);
  }

  public void cancel() {
    WelvavexSsiCommonJNI.ICalibrationStepProxy_cancel(swigCPtr, this);
  }

  public boolean isConfirmed() {
    return WelvavexSsiCommonJNI.ICalibrationStepProxy_isConfirmed(swigCPtr, this);
  }

  public boolean isCanceled() {
    return WelvavexSsiCommonJNI.ICalibrationStepProxy_isCanceled(swigCPtr, this);
  }

  public boolean isProgressUpdateSupported() {
    return WelvavexSsiCommonJNI.ICalibrationStepProxy_isProgressUpdateSupported(swigCPtr, this);
  }

  /**
   * A null argument sends a zero handle to native code. A zero result gives null, so callers must
   * check the return value before use.
   */
  public static ICalibrationStepAutomaticProxy getCalibrationStepAutomatic(ICalibrationStepProxy calibrationStepProxy) {
    long cPtr = WelvavexSsiCommonJNI.ICalibrationStepProxy_getCalibrationStepAutomatic(ICalibrationStepProxy.getCPtr(calibrationStepProxy), calibrationStepProxy);
    // The wrapper is created non-owning, so deleting it leaves the native step untouched.
    return (cPtr == 0) ? null : new ICalibrationStepAutomaticProxy(cPtr, false);
  }

  public static ICalibrationStepManualProxy getCalibrationStepManual(ICalibrationStepProxy calibrationStepProxy) {
    long cPtr = WelvavexSsiCommonJNI.ICalibrationStepProxy_getCalibrationStepManual(ICalibrationStepProxy.getCPtr(calibrationStepProxy), calibrationStepProxy);
    return (cPtr == 0) ? null : new ICalibrationStepManualProxy(cPtr, false);
  }

  public static ICalibrationStepResultProxy getCalibrationStepResult(ICalibrationStepProxy calibrationStepProxy) {
    long cPtr = WelvavexSsiCommonJNI.ICalibrationStepProxy_getCalibrationStepResult(ICalibrationStepProxy.getCPtr(calibrationStepProxy), calibrationStepProxy);
    return (cPtr == 0) ? null : new ICalibrationStepResultProxy(cPtr, false);
  }

}
