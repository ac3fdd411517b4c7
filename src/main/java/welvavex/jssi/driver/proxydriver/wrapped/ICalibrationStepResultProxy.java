/*
 * Wraps a native result calibration step. On top of the base step operations, it answers whether a
 * result of a given type exists, fetches one result by type, or fetches all results as a vector.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class ICalibrationStepResultProxy extends ICalibrationStepProxy {
  private long swigCPtr;

  public ICalibrationStepResultProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiCommonJNI.ICalibrationStepResultProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(ICalibrationStepResultProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_ICalibrationStepResultProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
    return (obj instanceof ICalibrationStepResultProxy && ((ICalibrationStepResultProxy)obj).swigCPtr == swigCPtr);
  }

  public int hashCode() {
    return (int)swigCPtr;
  }

  /**
   * resultType must not be null, because its swigValue is read before the native call.
   */
  public boolean hasCalibrationResult(CalibrationResultTypeProxy resultType) {
    return WelvavexSsiCommonJNI.ICalibrationStepResultProxy_hasCalibrationResult(swigCPtr, this, resultType.swigValue());
  }

  public ICalibrationResultProxy getCalibrationResult(CalibrationResultTypeProxy resultType) {
    // The returned wrapper does not own its native result. By contrast, getCalibrationResults
    // below returns a vector that owns its native storage and frees it on delete or finalization.
    return new ICalibrationResultProxy(WelvavexSsiCommonJNI.ICalibrationStepResultProxy_getCalibrationResult(swigCPtr, this, resultType.swigValue()), false);
  }

  public ICalibrationResultVector getCalibrationResults() {
    return new ICalibrationResultVector(WelvavexSsiCommonJNI.ICalibrationStepResultProxy_getCalibrationResults(swigCPtr, this), true);
  }

}
