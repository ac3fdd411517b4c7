/*
 * Wraps a native record of calibration age: the last calibration time and a limit in days. It can
 * be built from those two values or copied from another record, and both ways own the native
 * object. The getters read back the stored values, and delete() frees owned memory once.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class CalibrationAgeInformationProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected CalibrationAgeInformationProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(CalibrationAgeInformationProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  protected void finalize() {
    delete();
  }

  @SuppressWarnings("deprecation")
  public synchronized void delete() {
    // The zero pointer check guards against a second free. A non-owning wrapper just clears its
    // pointer.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_CalibrationAgeInformationProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof CalibrationAgeInformationProxy) {
      // Wrappers are compared by native address only, not by the stored time or limit.
      equal = (((CalibrationAgeInformationProxy) obj).swigCPtr == this.swigCPtr);
    }
    return equal;
  }

  @Override
public int hashCode() {
    return (int) swigCPtr;
  }

  @SuppressWarnings("deprecation")
public CalibrationAgeInformationProxy(long time_s, int calibrationAgeLimitInDays) {
    this(WelvavexSsiGnssJNI.new_CalibrationAgeInformationProxy__SWIG_0(time_s, calibrationAgeLimitInDays), true);
  }

  @SuppressWarnings("deprecation")
public CalibrationAgeInformationProxy(CalibrationAgeInformationProxy calibrationAge) {
    // The copy is made from the source's pointer. A null source sends pointer zero.
    this(WelvavexSsiGnssJNI.new_CalibrationAgeInformationProxy__SWIG_1(CalibrationAgeInformationProxy.getCPtr(calibrationAge), calibrationAge), true);
  }

  @SuppressWarnings("deprecation")
public long getLastCalibration() {
    // Returns a long, matching the time_s type given to the constructor.
    return WelvavexSsiGnssJNI.CalibrationAgeInformationProxy_getLastCalibration(swigCPtr, this);
  }

  @SuppressWarnings("deprecation")
public int getCalibrationAgeLimit() {
    // Returns an int, matching the calibrationAgeLimitInDays argument.
    return WelvavexSsiGnssJNI.CalibrationAgeInformationProxy_getCalibrationAgeLimit(swigCPtr, this);
  }

}
