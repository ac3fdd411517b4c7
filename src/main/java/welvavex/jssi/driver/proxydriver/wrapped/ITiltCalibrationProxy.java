/*
 * Java handle for a native tilt calibration that sits inside a calibration container.
 * getTiltCalibration looks it up from the container's native pointer and wraps the result without
 * ownership. The container side therefore stays responsible for the memory, and delete on such a
 * handle only zeroes its pointers.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class ITiltCalibrationProxy extends ICalibrationContainerProxy {
  private long swigCPtr;

  public ITiltCalibrationProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiCommonJNI.ITiltCalibrationProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(ITiltCalibrationProxy obj) {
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
        WelvavexSsiCommonJNI.delete_ITiltCalibrationProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof ITiltCalibrationProxy)
      equal = (((ITiltCalibrationProxy) obj).swigCPtr == this.swigCPtr);
    return equal;
  }

  public int hashCode() {
    return (int) swigCPtr; 
  }

  public static ITiltCalibrationProxy getTiltCalibration(ICalibrationContainerProxy container) {
    long cPtr = WelvavexSsiCommonJNI.ITiltCalibrationProxy_getTiltCalibration(ICalibrationContainerProxy.getCPtr(container), container);
    // A native result of 0 is returned as null instead of a wrapper, so callers must check for
    // null.
    return (cPtr == 0) ? null : new ITiltCalibrationProxy(cPtr, false);
  }

}
