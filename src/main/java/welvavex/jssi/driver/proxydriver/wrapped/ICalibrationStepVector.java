/*
 * Wraps a native list of calibration steps, with size, add and indexed get forwarded through JNI.
 * The no-argument constructor creates an empty native list owned by this wrapper, which delete
 * frees.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class ICalibrationStepVector {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public ICalibrationStepVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(ICalibrationStepVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_ICalibrationStepVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean equals(Object obj) {
    return (obj instanceof ICalibrationStepVector && ((ICalibrationStepVector)obj).swigCPtr == swigCPtr);
  }

  public int hashCode() {
    return (int)swigCPtr;
  }

  public long size() {
    return WelvavexSsiCommonJNI.ICalibrationStepVector_size(swigCPtr, this);
  }

  public void add(ICalibrationStepProxy t) {
    WelvavexSsiCommonJNI.ICalibrationStepVector_add(swigCPtr, this, ICalibrationStepProxy.getCPtr(t), t);
  }

  /**
   * Each element comes back as a non-owning base-type wrapper; use the static getters on
   * ICalibrationStepProxy to reach its automatic, manual or result form. A zero pointer from
   * native code gives null.
   */
  public ICalibrationStepProxy get(int index) {
    long cPtr = WelvavexSsiCommonJNI.ICalibrationStepVector_get(swigCPtr, this, index);
    return (cPtr == 0) ? null : new ICalibrationStepProxy(cPtr, false);
  }

  public ICalibrationStepVector() {
    this(WelvavexSsiCommonJNI.new_ICalibrationStepVector(), true);
  }

}
