/*
 * Exposes pitch, roll and yaw precision values of a native observation that extends
 * IGNSSObservationProxy. Each getter is a single JNI call on the stored derived address. delete
 * frees the derived object if owned and then releases the base handle.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class ITiltPrecisionObservationProxy extends IGNSSObservationProxy {
	private long swigCPtr;
	
  protected ITiltPrecisionObservationProxy(long cPtr, boolean cMemoryOwn) {
    // The base-class address goes to IGNSSObservationProxy, and the derived one stays here for the
    // getters below.
    super(WelvavexSsiGnssJNI.ITiltPrecisionObservationProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }
  
  protected static long getCPtr(ITiltPrecisionObservationProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Ownership is cleared before the native delete, so repeated calls free nothing twice.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_ITiltPrecisionObservationProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

public boolean equals(Object obj) {
	return (obj instanceof ITiltPrecisionObservationProxy) && (((ITiltPrecisionObservationProxy)obj).swigCPtr == swigCPtr);
}
public int hashCode() {
	return (int)swigCPtr;
}


  /**
   * Reads the value from native memory on every call without caching; the handle must not be 0.
   */
  public double getPitchPrecision() {
    return WelvavexSsiGnssJNI.ITiltPrecisionObservationProxy_getPitchPrecision(swigCPtr, this);
  }

  public double getRollPrecision() {
    return WelvavexSsiGnssJNI.ITiltPrecisionObservationProxy_getRollPrecision(swigCPtr, this);
  }

  public double getYawPrecision() {
    return WelvavexSsiGnssJNI.ITiltPrecisionObservationProxy_getYawPrecision(swigCPtr, this);
  }

}
