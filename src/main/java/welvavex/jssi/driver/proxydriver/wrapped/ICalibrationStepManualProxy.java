/*
 * Wraps a native manual calibration step and adds a query for the step's manual action as an enum.
 * It keeps its own handle, while the base class holds the upcast handle used by the shared step
 * methods.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class ICalibrationStepManualProxy extends ICalibrationStepProxy {
  private long swigCPtr;

  public ICalibrationStepManualProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiCommonJNI.ICalibrationStepManualProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(ICalibrationStepManualProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_ICalibrationStepManualProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    // This handle is released first and the shared ownership flag is cleared. The base delete then
    // only zeroes its own handle, so the native object is freed at most once.
    super.delete();
  }

  public boolean equals(Object obj) {
    return (obj instanceof ICalibrationStepManualProxy && ((ICalibrationStepManualProxy)obj).swigCPtr == swigCPtr);
  }

  public int hashCode() {
    return (int)swigCPtr;
  }

  public ManualActionProxy getManualAction() {
    return ManualActionProxy.swigToEnum(WelvavexSsiCommonJNI.ICalibrationStepManualProxy_getManualAction(swigCPtr, this));
  }

}
