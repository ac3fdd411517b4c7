/*
 * Wraps a native position-sigma observation, a subtype of IGNSSObservationProxy. It exposes sigma
 * values for north, east and height, the north-east covariance, semi-major and semi-minor axes,
 * and an orientation. Each getter passes this level's own native address to a WelvavexSsiGnssJNI
 * call and returns the double unchanged.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class IPositionSigmaObservationProxy extends IGNSSObservationProxy {
  private long swigCPtr;

  protected IPositionSigmaObservationProxy(long cPtr, boolean cMemoryOwn) {
    // The base class stores the upcast address, and each level deletes only through its own
    // pointer.
    super(WelvavexSsiGnssJNI.IPositionSigmaObservationProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IPositionSigmaObservationProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_IPositionSigmaObservationProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    // When this level owned the object, its flag was cleared before the free, so the base sees no
    // ownership and only zeroes its address.
    super.delete();
  }

  public boolean equals(Object obj) {
    return (obj instanceof IPositionSigmaObservationProxy) && (((IPositionSigmaObservationProxy)obj).swigCPtr == this.swigCPtr);
  }

  public int hashCode() {
    return (int)swigCPtr;
  }

  public double getSigmaNorth() {
    // No value is cached, so every call queries native code again. After delete, the call passes
    // address zero.
    return WelvavexSsiGnssJNI.IPositionSigmaObservationProxy_getSigmaNorth(swigCPtr, this);
  }

  public double getSigmaEast() {
    return WelvavexSsiGnssJNI.IPositionSigmaObservationProxy_getSigmaEast(swigCPtr, this);
  }

  public double getSigmaHeight() {
    return WelvavexSsiGnssJNI.IPositionSigmaObservationProxy_getSigmaHeight(swigCPtr, this);
  }

  public double getCovarianceNE() {
    return WelvavexSsiGnssJNI.IPositionSigmaObservationProxy_getCovarianceNE(swigCPtr, this);
  }

  public double getSemiMajorAxis() {
    // Returned exactly as the native side reports it, with no conversion or range check.
    return WelvavexSsiGnssJNI.IPositionSigmaObservationProxy_getSemiMajorAxis(swigCPtr, this);
  }

  public double getSemiMinorAxis() {
    return WelvavexSsiGnssJNI.IPositionSigmaObservationProxy_getSemiMinorAxis(swigCPtr, this);
  }

  public double getOrientation() {
    return WelvavexSsiGnssJNI.IPositionSigmaObservationProxy_getOrientation(swigCPtr, this);
  }

}
