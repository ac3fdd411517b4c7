/*
 * Exposes a distance-precision measurement parameter as a standard deviation that can be read,
 * written and compared against a minimum and maximum reported by the native side. It extends
 * IMeasurementParameterProxy and is normally reached through
 * IMeasurementParameterProxy.getMeasurementParameterDistancePrecision, which wraps it without
 * ownership. Every accessor forwards swigCPtr together with this to the native layer.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class IMeasurementParameterDistancePrecisionProxy extends IMeasurementParameterProxy {
  private long swigCPtr;

  protected IMeasurementParameterDistancePrecisionProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiTotalStationJNI.IMeasurementParameterDistancePrecisionProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IMeasurementParameterDistancePrecisionProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * When the object came from the static getter in the base class, swigCMemOwn is false, so this
   * only zeroes the pointers and leaves the native parameter alive.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_IMeasurementParameterDistancePrecisionProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
    if(!(obj instanceof IMeasurementParameterDistancePrecisionProxy))
      return false;
    return ((IMeasurementParameterDistancePrecisionProxy)obj).swigCPtr == this.swigCPtr;
  }

  public int hashCode() {
    return (int)this.swigCPtr;
  }

  /**
   * No range check happens here: sigma goes straight to the native call, and callers wanting to
   * stay in bounds must compare it with getStandardDeviationMinLimit and
   * getStandardDeviationMaxLimit themselves.
   */
  public void setStandardDeviation(double sigma) {
    WelvavexSsiTotalStationJNI.IMeasurementParameterDistancePrecisionProxy_setStandardDeviation(swigCPtr, this, sigma);
  }

  public double getStandardDeviation() {
    return WelvavexSsiTotalStationJNI.IMeasurementParameterDistancePrecisionProxy_getStandardDeviation(swigCPtr, this);
  }

  public double getStandardDeviationMinLimit() {
    return WelvavexSsiTotalStationJNI.IMeasurementParameterDistancePrecisionProxy_getStandardDeviationMinLimit(swigCPtr, this);
  }

  /**
   * Together with the min limit this gives the span that the native side reports for sigma.
   */
  public double getStandardDeviationMaxLimit() {
    return WelvavexSsiTotalStationJNI.IMeasurementParameterDistancePrecisionProxy_getStandardDeviationMaxLimit(swigCPtr, this);
  }

}
