/*
 * Java handle for a native exception object, a subclass of SsiExceptionProxy, that carries three
 * tracking-failure flags besides the message and error code. The class keeps its own derived
 * pointer, while the base class gets the upcast pointer. delete() releases this level before
 * calling super.delete(). The is- methods read the flags from the native object, and a copy
 * constructor duplicates an existing exception.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

import welvavex.jssi.driver.proxydriver.wrapped.SsiExceptionProxy;

public class InvalidTrackingObservationsExceptionProxy extends SsiExceptionProxy {
  /**
   * Pointer to the derived native object; it can differ from the base-class pointer that the
   * upcast yields.
   */
  private long swigCPtr;
  
  protected InvalidTrackingObservationsExceptionProxy(long cPtr, boolean cMemoryOwn) {
    // The upcast turns the derived pointer into the base-type pointer that SsiExceptionProxy
    // stores. The same ownership flag is passed on, and swigCMemOwn is the inherited field.
    super(WelvavexSsiTotalStationJNI.InvalidTrackingObservationsExceptionProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }
  
  protected static long getCPtr(InvalidTrackingObservationsExceptionProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  public synchronized void delete() {
    if (swigCPtr != 0) {
      // Because swigCMemOwn is shared with the base class, clearing it here means super.delete()
      // later sees the flag already false.
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_InvalidTrackingObservationsExceptionProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }
  
  public boolean equals(Object obj) {
    return (obj instanceof InvalidTrackingObservationsExceptionProxy &&
            ((InvalidTrackingObservationsExceptionProxy)obj).swigCPtr == swigCPtr);
  }

  public int hashCode() {
    // Hashes the derived pointer, matching equals, which compares only derived pointers.
    return (int)swigCPtr;
  }

  public InvalidTrackingObservationsExceptionProxy(boolean tiltOutOfRange, boolean wrongTargetDistance, boolean targetLostOnMeasurement, String errorMessage, int errorCode) {
    this(WelvavexSsiTotalStationJNI.new_InvalidTrackingObservationsExceptionProxy__SWIG_0(tiltOutOfRange, wrongTargetDistance, targetLostOnMeasurement, errorMessage, errorCode), true);
  }
  
  public boolean isTiltOutOfRange() {
    return WelvavexSsiTotalStationJNI.InvalidTrackingObservationsExceptionProxy_isTiltOutOfRange(swigCPtr, this);
  }
  
  public boolean isWrongTargetDistance() {
    return WelvavexSsiTotalStationJNI.InvalidTrackingObservationsExceptionProxy_isWrongTargetDistance(swigCPtr, this);
  }
  
  public boolean isTargetLostOnMeasurement() {
    return WelvavexSsiTotalStationJNI.InvalidTrackingObservationsExceptionProxy_isTargetLostOnMeasurement(swigCPtr, this);
  }
  
  public InvalidTrackingObservationsExceptionProxy(InvalidTrackingObservationsExceptionProxy other) {
    // A null other is passed as pointer 0.
    this(WelvavexSsiTotalStationJNI.new_InvalidTrackingObservationsExceptionProxy__SWIG_1(getCPtr(other), other), true);
  }

}
