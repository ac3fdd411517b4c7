package welvavex.jssi.driver.proxydriver.wrapped;

public class ICalibrationParameterProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected ICalibrationParameterProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ICalibrationParameterProxy obj) {
    // A null wrapper maps to the native null pointer 0, so null can be passed where a native
    // pointer is expected.
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_ICalibrationParameterProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
}
