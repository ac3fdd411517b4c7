/*
 * Exposes a measurement-mode parameter, letting callers list the supported modes, test one mode,
 * and read or set the current mode. Enum values cross the native boundary as ints via swigValue
 * and come back through MeasurementModeProxy.swigToEnum. Instances are normally obtained without
 * ownership from IMeasurementParameterProxy.getMeasurementParameterMode.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class IMeasurementParameterModeProxy extends IMeasurementParameterProxy {
  private long swigCPtr;

  protected IMeasurementParameterModeProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiTotalStationJNI.IMeasurementParameterModeProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IMeasurementParameterModeProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_IMeasurementParameterModeProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
    if(!(obj instanceof IMeasurementParameterModeProxy))
      return false;
    return ((IMeasurementParameterModeProxy)obj).swigCPtr == this.swigCPtr;
  }

  public int hashCode() {
    return (int)this.swigCPtr;
  }

  /**
   * The returned vector is wrapped with ownership true, so deleting it or letting it be finalized
   * frees the native list; it does not depend on this parameter staying alive on the Java side.
   */
  public MeasurementModeVector listSupportedMeasurementModes() {
    return new MeasurementModeVector(WelvavexSsiTotalStationJNI.IMeasurementParameterModeProxy_listSupportedMeasurementModes(swigCPtr, this), true);
  }

  /**
   * mode must not be null, because its swigValue is read before the native call.
   */
  public boolean isMeasurementModeSupported(MeasurementModeProxy mode) {
    return WelvavexSsiTotalStationJNI.IMeasurementParameterModeProxy_isMeasurementModeSupported(swigCPtr, this, mode.swigValue());
  }

  public MeasurementModeProxy getMode() {
    return MeasurementModeProxy.swigToEnum(WelvavexSsiTotalStationJNI.IMeasurementParameterModeProxy_getMode(swigCPtr, this));
  }

  /**
   * Passing null throws a NullPointerException before the native side is reached, since swigValue
   * is called on it.
   */
  public void setMode(MeasurementModeProxy measurementMode) {
    WelvavexSsiTotalStationJNI.IMeasurementParameterModeProxy_setMode(swigCPtr, this, measurementMode.swigValue());
  }

}
