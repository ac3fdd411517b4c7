package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

/**
* This class is the parent of all total station observation data.
*/
public class ITSObservationProxy {
  /**
   * True only when this wrapper frees the native observation; the downcast getters below always
   * create non-owning wrappers.
   */
  protected boolean swigCMemOwn;
  private long swigCPtr;

  protected ITSObservationProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ITSObservationProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  protected void finalize() {
    this.delete();
  }

  /**
   * delete() is idempotent: the flag is cleared before the free and the address zeroed afterwards.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_ITSObservationProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof ITSObservationProxy) {
      // Equality is by native address, not by observation content.
      equal = ((ITSObservationProxy) obj).swigCPtr == this.swigCPtr;
    }
    return equal;
  }

  @Override
  public int hashCode() {
    // The address cut to int, consistent with equals.
    return (int) this.swigCPtr;
  }

  /**
  * Gets the observation type
  */
  public TSObservationTypeProxy getObservationType() {
    return TSObservationTypeProxy.swigToEnum(WelvavexSsiTotalStationJNI.ITSObservationProxy_getObservationType(swigCPtr, this));
  }

  /**
   * @return Returns a clone of this observation object.
   */
  @Override
  public ITSObservationProxy clone() {
    // The clone wrapper is created owning (true), so deleting it frees the native clone.
    return new ITSObservationProxy(WelvavexSsiTotalStationJNI.ITSObservationProxy_clone(swigCPtr, this), true);
  }

  /**
  * Gets an angle accuracy observation object
  * <br><br>
  * <b>Important:</b>
  * <ul>
  *  <li>Always check for null</li>
  *</ul>
  *
  * @return null or an angle accuracy observation object
  */
  public static IAngleAccuracyObservationProxy getAngleAccuracyObservation(ITSObservationProxy implBinary) {
    // Each getter is a checked downcast: native code returns 0 when the observation is not of the
    // requested kind, and the getter then returns null.
    long cPtr = WelvavexSsiTotalStationJNI.ITSObservationProxy_getAngleAccuracyObservation(ITSObservationProxy.getCPtr(implBinary), implBinary);
    // The result is a non-owning view of the same native observation, so it stays valid only while
    // that observation exists.
    return (cPtr == 0) ? null : new IAngleAccuracyObservationProxy(cPtr, false);
  }

  /**
  * Gets an angle observation object
  * <br><br>
  * <b>Important:</b>
  * <ul>
  *  <li>Always check for null</li>
  *</ul>
  *
  * @return null or an angle observation object
  */
  public static IAngleObservationProxy getAngleObservation(ITSObservationProxy implBinary) {
    long cPtr = WelvavexSsiTotalStationJNI.ITSObservationProxy_getAngleObservation(ITSObservationProxy.getCPtr(implBinary), implBinary);
    // Null unless the observation carries angle data; the view does not own its memory.
    return (cPtr == 0) ? null : new IAngleObservationProxy(cPtr, false);
  }

  /**
  * Gets an angle precision observation object
  * <br><br>
  * <b>Important:</b>
  * <ul>
  *  <li>Always check for null</li>
  *</ul>
  *
  * @return null or an angle precision observation object.
  */
  public static IAnglePrecisionObservationProxy getAnglePrecisionObservation(ITSObservationProxy implBinary) {
    long cPtr = WelvavexSsiTotalStationJNI.ITSObservationProxy_getAnglePrecisionObservation(ITSObservationProxy.getCPtr(implBinary), implBinary);
    return (cPtr == 0) ? null : new IAnglePrecisionObservationProxy(cPtr, false);
  }

  /**
  * Gets a distance accuracy observation object
  * <br><br>
  * <b>Important:</b>
  * <ul>
  *  <li>Always check for null</li>
  *</ul>
  *
  * @return null or a distance accuracy observation object
  */
  public static IDistanceAccuracyObservationProxy getDistanceAccuracyObservation(ITSObservationProxy implBinary) {
    long cPtr = WelvavexSsiTotalStationJNI.ITSObservationProxy_getDistanceAccuracyObservation(ITSObservationProxy.getCPtr(implBinary), implBinary);
    return (cPtr == 0) ? null : new IDistanceAccuracyObservationProxy(cPtr, false);
  }

  /**
  * Gets a distance observation object
  * <br><br>
  * <b>Important:</b>
  * <ul>
  *  <li>Always check for null</li>
  *</ul>
  *
  * @return null or a distance observation object
  */
  public static IDistanceObservationProxy getDistanceObservation(ITSObservationProxy implBinary) {
    long cPtr = WelvavexSsiTotalStationJNI.ITSObservationProxy_getDistanceObservation(ITSObservationProxy.getCPtr(implBinary), implBinary);
    // Null unless the observation carries distance data; the view does not own its memory.
    return (cPtr == 0) ? null : new IDistanceObservationProxy(cPtr, false);
  }

  /**
  * Gets a distance precision observation object
  * <br><br>
  * <b>Important:</b>
  * <ul>
  *  <li>Always check for null</li>
  *</ul>
  *
  * @return null or a distance precision observation object
  */
  public static IDistancePrecisionObservationProxy getDistancePrecisionObservation(ITSObservationProxy implBinary) {
    long cPtr = WelvavexSsiTotalStationJNI.ITSObservationProxy_getDistancePrecisionObservation(ITSObservationProxy.getCPtr(implBinary), implBinary);
    return (cPtr == 0) ? null : new IDistancePrecisionObservationProxy(cPtr, false);
  }

  /**
  * Gets a tilt observation object
  * <br><br>
  * <b>Important:</b>
  * <ul>
  *  <li>Always check for null</li>
  *</ul>
  *
  * @return null or a tilt observation object
  */
  public static ITiltObservationProxy getTiltObservation(ITSObservationProxy implBinary) {
    long cPtr = WelvavexSsiTotalStationJNI.ITSObservationProxy_getTiltObservation(ITSObservationProxy.getCPtr(implBinary), implBinary);
    // Null unless the observation carries tilt data; the view does not own its memory.
    return (cPtr == 0) ? null : new ITiltObservationProxy(cPtr, false);
  }

  /**
  * Gets a time observation object
  * <br><br>
  * <b>Important:</b>
  * <ul>
  *  <li>Always check for null</li>
  *</ul>
  *
  * @return null or a time observation object
  */
  public static ITimeObservationProxy getTimeObservation(ITSObservationProxy implBinary) {
    long cPtr = WelvavexSsiTotalStationJNI.ITSObservationProxy_getTimeObservation(ITSObservationProxy.getCPtr(implBinary), implBinary);
    return (cPtr == 0) ? null : new ITimeObservationProxy(cPtr, false);
  }

}
