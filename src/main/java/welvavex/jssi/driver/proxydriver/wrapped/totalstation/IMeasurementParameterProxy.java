/*
 * Base wrapper for native measurement parameters: it holds the native pointer and the ownership
 * flag shared with subclasses, reports the parameter type, and offers static getters that view a
 * base parameter as a distance-precision or mode parameter. Those getters return null when the
 * native side yields pointer 0, and otherwise a subclass wrapper that does not own the native
 * object. Subclasses run their own delete first and then call this one.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class IMeasurementParameterProxy {
  private long swigCPtr;
  /**
   * Protected so subclasses read and clear the same flag; whichever level frees the native object
   * first sets it false, which stops the other levels from freeing it again.
   */
  protected boolean swigCMemOwn;

  protected IMeasurementParameterProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IMeasurementParameterProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_IMeasurementParameterProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean equals(Object obj) {
    if(!(obj instanceof IMeasurementParameterProxy))
      return false;
    return ((IMeasurementParameterProxy)obj).swigCPtr == this.swigCPtr;
  }

  public int hashCode() {
    return (int)this.swigCPtr;
  }

  public MeasurementParameterTypeProxy getMeasurementParameterType() {
    return MeasurementParameterTypeProxy.swigToEnum(WelvavexSsiTotalStationJNI.IMeasurementParameterProxy_getMeasurementParameterType(swigCPtr, this));
  }

  /**
   * A null base becomes pointer 0 through getCPtr; a result of 0 is mapped to null, so callers
   * must check for null before use.
   */
  public static IMeasurementParameterDistancePrecisionProxy getMeasurementParameterDistancePrecision(IMeasurementParameterProxy base) {
    long cPtr = WelvavexSsiTotalStationJNI.IMeasurementParameterProxy_getMeasurementParameterDistancePrecision(IMeasurementParameterProxy.getCPtr(base), base);
    // Ownership false means the returned wrapper never frees the native object, which stays owned
    // by whoever owns base.
    return (cPtr == 0) ? null : new IMeasurementParameterDistancePrecisionProxy(cPtr, false);
  }

  /**
   * Follows the same 0-to-null rule as the distance-precision getter; the wrapper does not own the
   * object it returns.
   */
  public static IMeasurementParameterModeProxy getMeasurementParameterMode(IMeasurementParameterProxy base) {
    long cPtr = WelvavexSsiTotalStationJNI.IMeasurementParameterProxy_getMeasurementParameterMode(IMeasurementParameterProxy.getCPtr(base), base);
    return (cPtr == 0) ? null : new IMeasurementParameterModeProxy(cPtr, false);
  }

}
