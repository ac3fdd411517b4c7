package welvavex.jssi.driver.proxydriver.wrapped.gnss;

/**
 * Base wrapper class for different GNSSObservations
 */
@SuppressWarnings("all")
public class IGNSSObservationProxy {
  /**
   * True only for a proxy that owns its native object; delete() clears it before freeing, so the
   * native delete runs at most once.
   */
  protected boolean swigCMemOwn;
  /**
   * Native address, or 0 once deleted; every native call below passes it, so calling a method
   * after delete() hands 0 to the native side.
   */
  private long swigCPtr;

  /**
   * Stores the pointer as given; cMemoryOwn decides whether delete() will free the native object.
   */
  protected IGNSSObservationProxy(long cPtr, boolean cMemoryOwn) {
    this.swigCMemOwn = cMemoryOwn;
    this.swigCPtr = cPtr;
  }

  /**
   * A null proxy maps to 0, so passing null into the static downcasters sends a 0 pointer to the
   * native side.
   */
  protected static long getCPtr(IGNSSObservationProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  protected void finalize() {
    // Runs only if delete() was not called first; because delete() resets the pointer to 0,
    // calling both is harmless.
    delete();
  }

  /**
   * Synchronized so two threads, or the finalizer and a caller, cannot both pass the checks and
   * free the same native object.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      // Proxies created with cMemoryOwn false only forget the pointer; the native object stays
      // alive for its real owner.
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_IGNSSObservationProxy(swigCPtr);
      }
      // Cleared even when not owned, so the proxy no longer refers to native memory after this
      // call.
      swigCPtr = 0;
    }
  }

  @Override
  public boolean equals(Object obj) {
    // Equality is identity of the native object: two proxies over one pointer are equal, and two
    // deleted proxies (both 0) are equal too.
    boolean equal = false;
    if (obj instanceof IGNSSObservationProxy)
      equal = ((IGNSSObservationProxy)obj).swigCPtr == this.swigCPtr;
    return equal;
  }

  @Override
  public int hashCode() {
    // Truncates the 64-bit address to 32 bits; pointers that differ only in the high bits share a
    // hash, which still agrees with equals.
    return (int)swigCPtr;
  }

  /**
   * All GNSSObservations have to have a specific type
   * <p>Warning!<br>Usage of Observation outside the lifetime/scope of <b>return</b> value is forbidden!</p>
   * @return Observation type as GNSSObservationTypeProxy
   */
  public GNSSObservationTypeProxy getObservationType() {
    // The native call returns a raw value that swigToEnum maps to an enum constant.
    return GNSSObservationTypeProxy.swigToEnum(WelvavexSsiGnssJNI.IGNSSObservationProxy_getObservationType(swigCPtr, this));
  }

  /**
   * The result is created with ownership true, so delete() on the clone frees the native copy.
   */
  public IGNSSObservationProxy clone() {
    return new IGNSSObservationProxy(WelvavexSsiGnssJNI.IGNSSObservationProxy_clone(swigCPtr, this), true);
  }

  /**
   * Downcaster
   * <p>Warning!<br>Usage of Observation outside the lifetime/scope of <b>return</b> value is forbidden!</p>
   * @return If given GNSSObservation is a IPrecisionObservation then this is returned, otherwise null is returned
   */
  public static IPrecisionObservationProxy getPrecisionObservation(IGNSSObservationProxy inObservation) {
    // A null argument is passed on as pointer 0; the native call returns 0 when the observation is
    // not of the requested kind.
    long cPtr = WelvavexSsiGnssJNI.IGNSSObservationProxy_getPrecisionObservation(IGNSSObservationProxy.getCPtr(inObservation), inObservation);
    // The proxy does not own the native object, so it is only valid while inObservation's native
    // object lives. The other downcasters follow the same pattern.
    return (cPtr == 0) ? null : new IPrecisionObservationProxy(cPtr, false);
  }

  /**
   * Downcaster
   * <p>Warning!<br>Usage of Observation outside the lifetime/scope of <b>return</b> value is forbidden!</p>
   * @return If given GNSSObservation is a IReferenceSystemObservation then this is returned, otherwise null is returned
   */
  public static IReferenceSystemObservationProxy getReferenceSystemObservation(IGNSSObservationProxy inObservation) {
    long cPtr = WelvavexSsiGnssJNI.IGNSSObservationProxy_getReferenceSystemObservation(IGNSSObservationProxy.getCPtr(inObservation), inObservation);
    return (cPtr == 0) ? null : new IReferenceSystemObservationProxy(cPtr, false);
  }

  /**
   * Downcaster
   * <p>Warning!<br>Usage of Observation outside the lifetime/scope of <b>return</b> value is forbidden!</p>
   * @return If given GNSSObservation is a IRMSObservation then this is returned, otherwise null is returned
   */
  public static IRMSObservationProxy getRMSObservation(IGNSSObservationProxy inObservation) {
    long cPtr = WelvavexSsiGnssJNI.IGNSSObservationProxy_getRMSObservation(IGNSSObservationProxy.getCPtr(inObservation), inObservation);
    return (cPtr == 0) ? null : new IRMSObservationProxy(cPtr, false);
  }

  /**
   * Downcaster
   * <p>Warning!<br>Usage of Observation outside the lifetime/scope of <b>return</b> value is forbidden!</p>
   * @return If given GNSSObservation is a IRTKStatusObservation then this is returned, otherwise null is returned
   */
  public static IRTKStatusObservationProxy getRTKStatusObservation(IGNSSObservationProxy inObservation) {
    long cPtr = WelvavexSsiGnssJNI.IGNSSObservationProxy_getRTKStatusObservation(IGNSSObservationProxy.getCPtr(inObservation), inObservation);
    return (cPtr == 0) ? null : new IRTKStatusObservationProxy(cPtr, false);
  }

  /**
   * Downcaster
   * <p>Warning!<br>Usage of Observation outside the lifetime/scope of <b>return</b> value is forbidden!</p>
   * @return If given GNSSObservation is a ICoordinateObservation then this is returned, otherwise null is returned
   */
  public static ICoordinateObservationProxy getCoordinateObservation(IGNSSObservationProxy inObservation) {
    long cPtr = WelvavexSsiGnssJNI.IGNSSObservationProxy_getCoordinateObservation(IGNSSObservationProxy.getCPtr(inObservation), inObservation);
    return (cPtr == 0) ? null : new ICoordinateObservationProxy(cPtr, false);
  }

  /**
   * Downcaster
   * <p>Warning!<br>Usage of Observation outside the lifetime/scope of <b>return</b> value is forbidden!</p>
   * @return If given GNSSObservation is a ICorrectionAgeObservation then this is returned, otherwise null is returned
   */
  public static ICorrectionAgeObservationProxy getCorrectionAgeObservation(IGNSSObservationProxy inObservation) {
    long cPtr = WelvavexSsiGnssJNI.IGNSSObservationProxy_getCorrectionAgeObservation(IGNSSObservationProxy.getCPtr(inObservation), inObservation);
    return (cPtr == 0) ? null : new ICorrectionAgeObservationProxy(cPtr, false);
  }

  /**
   * Downcaster
   * <p>Warning!<br>Usage of Observation outside the lifetime/scope of <b>return</b> value is forbidden!</p>
   * @return If given GNSSObservation is a IDilutionOfPrecisionObservation then this is returned, otherwise null is returned
   */
  public static IDilutionOfPrecisionObservationProxy getDilutionOfPrecisionObservation(IGNSSObservationProxy inObservation) {
    long cPtr = WelvavexSsiGnssJNI.IGNSSObservationProxy_getDilutionOfPrecisionObservation(IGNSSObservationProxy.getCPtr(inObservation), inObservation);
    return (cPtr == 0) ? null : new IDilutionOfPrecisionObservationProxy(cPtr, false);
  }

  /**
   * Downcaster
   * <p>Warning!<br>Usage of Observation outside the lifetime/scope of <b>return</b> value is forbidden!</p>
   * @return If given GNSSObservation is a IEpochObservation then this is returned, otherwise null is returned
   */
  public static IEpochObservationProxy getEpochObservation(IGNSSObservationProxy inObservation) {
    long cPtr = WelvavexSsiGnssJNI.IGNSSObservationProxy_getEpochObservation(IGNSSObservationProxy.getCPtr(inObservation), inObservation);
    return (cPtr == 0) ? null : new IEpochObservationProxy(cPtr, false);
  }

  /**
   * Downcaster
   * <p>Warning!<br>Usage of Observation outside the lifetime/scope of <b>return</b> value is forbidden!</p>
   * @return If given GNSSObservation is a IExtendedDilutionOfPrecisionObservation then this is returned, otherwise null is returned
   */
  public static IExtendedDilutionOfPrecisionObservationProxy getExtendedDilutionOfPrecisionObservation(IGNSSObservationProxy inObservation) {
    long cPtr = WelvavexSsiGnssJNI.IGNSSObservationProxy_getExtendedDilutionOfPrecisionObservation(IGNSSObservationProxy.getCPtr(inObservation), inObservation);
    return (cPtr == 0) ? null : new IExtendedDilutionOfPrecisionObservationProxy(cPtr, false);
  }

  /**
   * Downcaster
   * <p>Warning!<br>Usage of Observation outside the lifetime/scope of <b>return</b> value is forbidden!</p>
   * @return If given GNSSObservation is a IGPSTimeObservation then this is returned, otherwise null is returned
   */
  public static IGPSTimeObservationProxy getGPSTimeObservation(IGNSSObservationProxy inObservation) {
    long cPtr = WelvavexSsiGnssJNI.IGNSSObservationProxy_getGPSTimeObservation(IGNSSObservationProxy.getCPtr(inObservation), inObservation);
    return (cPtr == 0) ? null : new IGPSTimeObservationProxy(cPtr, false);
  }

  /**
   * Downcaster
   * <p>Warning!<br>Usage of Observation outside the lifetime/scope of <b>return</b> value is forbidden!</p>
   * @return If given GNSSObservation is a IHDSolutionTypeObservation then this is returned, otherwise null is returned
   */
  public static IHDSolutionTypeObservationProxy getHDSolutionTypeObservation(IGNSSObservationProxy inObservation) {
    long cPtr = WelvavexSsiGnssJNI.IGNSSObservationProxy_getHDSolutionTypeObservation(IGNSSObservationProxy.getCPtr(inObservation), inObservation);
    return (cPtr == 0) ? null : new IHDSolutionTypeObservationProxy(cPtr, false);
  }

  /**
   * Downcaster
   * <p>Warning!<br>Usage of Observation outside the lifetime/scope of <b>return</b> value is forbidden!</p>
   * @return If given GNSSObservation is a ISatellitesObservation then this is returned, otherwise null is returned
   */
  public static ISatellitesObservationProxy getSatellitesObservation(IGNSSObservationProxy inObservation) {
    long cPtr = WelvavexSsiGnssJNI.IGNSSObservationProxy_getSatellitesObservation(IGNSSObservationProxy.getCPtr(inObservation), inObservation);
    return (cPtr == 0) ? null : new ISatellitesObservationProxy(cPtr, false);
  }

  /**
   * Downcaster
   * <p>Warning!<br>Usage of Observation outside the lifetime/scope of <b>return</b> value is forbidden!</p>
   * @return If given GNSSObservation is a ISolutionTypeObservation then this is returned, otherwise null is returned
   */
  public static ISolutionTypeObservationProxy getSolutionTypeObservation(IGNSSObservationProxy inObservation) {
    long cPtr = WelvavexSsiGnssJNI.IGNSSObservationProxy_getSolutionTypeObservation(IGNSSObservationProxy.getCPtr(inObservation), inObservation);
    return (cPtr == 0) ? null : new ISolutionTypeObservationProxy(cPtr, false);
  }

  /**
   * Downcaster
   * <p>Warning!<br>Usage of Observation outside the lifetime/scope of <b>return</b> value is forbidden!</p>
   * @return If given GNSSObservation is a IRTXPositionTypeObservation then this is returned, otherwise null is returned
   */
  public static IRTXPositionTypeObservationProxy getRTXPositionTypeObservation(IGNSSObservationProxy inObservation) {
    long cPtr = WelvavexSsiGnssJNI.IGNSSObservationProxy_getRTXPositionTypeObservation(IGNSSObservationProxy.getCPtr(inObservation), inObservation);
    return (cPtr == 0) ? null : new IRTXPositionTypeObservationProxy(cPtr, false);
  }

  /**
   * Downcaster
   * <p>Warning!<br>Usage of Observation outside the lifetime/scope of <b>return</b> value is forbidden!</p>
   * @return If given GNSSObservation is a IRTXVelocityObservation then this is returned, otherwise null is returned
   */
  public static IRTXVelocityObservationProxy getRTXVelocityObservation(IGNSSObservationProxy inObservation) {
    long cPtr = WelvavexSsiGnssJNI.IGNSSObservationProxy_getRTXVelocityObservation(IGNSSObservationProxy.getCPtr(inObservation), inObservation);
    return (cPtr == 0) ? null : new IRTXVelocityObservationProxy(cPtr, false);
  }

  /**
   * Downcaster
   * <p>Warning!<br>Usage of Observation outside the lifetime/scope of <b>return</b> value is forbidden!</p>
   * @return If given GNSSObservation is a IGroundCoordinateObservation then this is returned, otherwise null is returned
   */
  public static IGroundCoordinateObservationProxy getGroundCoordinateObservation(IGNSSObservationProxy inObservation) {
    long cPtr = WelvavexSsiGnssJNI.IGNSSObservationProxy_getGroundCoordinateObservation(IGNSSObservationProxy.getCPtr(inObservation), inObservation);
    return (cPtr == 0) ? null : new IGroundCoordinateObservationProxy(cPtr, false);
  }

  /**
   * Downcaster
   * <p>Warning!<br>Usage of Observation outside the lifetime/scope of <b>return</b> value is forbidden!</p>
   * @return If given GNSSObservation is a IGroundPrecisionObservation then this is returned, otherwise null is returned
   */
  public static IGroundPrecisionObservationProxy getGroundPrecisionObservation(IGNSSObservationProxy inObservation) {
    long cPtr = WelvavexSsiGnssJNI.IGNSSObservationProxy_getGroundPrecisionObservation(IGNSSObservationProxy.getCPtr(inObservation), inObservation);
    return (cPtr == 0) ? null : new IGroundPrecisionObservationProxy(cPtr, false);
  }

  /**
   * Downcaster
   * <p>Warning!<br>Usage of Observation outside the lifetime/scope of <b>return</b> value is forbidden!</p>
   * @return If given GNSSObservation is a IGNSSTiltObservation then this is returned, otherwise null is returned
   */
  public static IGNSSTiltObservationProxy getGNSSTiltObservation(IGNSSObservationProxy inObservation) {
    long cPtr = WelvavexSsiGnssJNI.IGNSSObservationProxy_getGNSSTiltObservation(IGNSSObservationProxy.getCPtr(inObservation), inObservation);
    return (cPtr == 0) ? null : new IGNSSTiltObservationProxy(cPtr, false);
  }

  /**
   * Downcaster
   * <p>Warning!<br>Usage of Observation outside the lifetime/scope of <b>return</b> value is forbidden!</p>
   * @return If given GNSSObservation is a ITiltPrecisionObservation then this is returned, otherwise null is returned
   */
  public static ITiltPrecisionObservationProxy getTiltPrecisionObservation(IGNSSObservationProxy inObservation) {
    long cPtr = WelvavexSsiGnssJNI.IGNSSObservationProxy_getTiltPrecisionObservation(IGNSSObservationProxy.getCPtr(inObservation), inObservation);
    return (cPtr == 0) ? null : new ITiltPrecisionObservationProxy(cPtr, false);
  }

  /**
   * Downcaster
   * <p>Warning!<br>Usage of Observation outside the lifetime/scope of <b>return</b> value is forbidden!</p>
   * @return If given GNSSObservation is a IMagneticDisturbanceObservation then this is returned, otherwise null is returned
   */
  public static IMagneticDisturbanceObservationProxy getMagneticDisturbanceObservation(IGNSSObservationProxy inObservation) {
    long cPtr = WelvavexSsiGnssJNI.IGNSSObservationProxy_getMagneticDisturbanceObservation(IGNSSObservationProxy.getCPtr(inObservation), inObservation);
    return (cPtr == 0) ? null : new IMagneticDisturbanceObservationProxy(cPtr, false);
  }

  /**
   * Downcaster
   * <p>Warning!<br>Usage of Observation outside the lifetime/scope of <b>return</b> value is forbidden!</p>
   * @return If given GNSSObservation is a IVelocityObservation then this is returned, otherwise null is returned
   */
  public static IVelocityObservationProxy getVelocityObservation(IGNSSObservationProxy inObservation) {
    long cPtr = WelvavexSsiGnssJNI.IGNSSObservationProxy_getVelocityObservation(IGNSSObservationProxy.getCPtr(inObservation), inObservation);
    return (cPtr == 0) ? null : new IVelocityObservationProxy(cPtr, false);
  }

  /**
   * Downcaster
   * <p>Warning!<br>Usage of Observation outside the lifetime/scope of <b>return</b> value is forbidden!</p>
   * @return If given GNSSObservation is a IVCVObservation then this is returned, otherwise null is returned
   */
  public static IVCVObservationProxy getVCVObservation(IGNSSObservationProxy inObservation) {
    long cPtr = WelvavexSsiGnssJNI.IGNSSObservationProxy_getVCVObservation(IGNSSObservationProxy.getCPtr(inObservation), inObservation);
    return (cPtr == 0) ? null : new IVCVObservationProxy(cPtr, false);
  }

  /**
   * Downcaster
   * <p>Warning!<br>Usage of Observation outside the lifetime/scope of <b>return</b> value is forbidden!</p>
   * @return If given GNSSObservation is a IRatioAtInitializationObservationProxy then this is returned, otherwise null is returned
   */
  public static IRatioAtInitializationObservationProxy getRatioAtInitializationObservation(IGNSSObservationProxy inObservation) {
    long cPtr = WelvavexSsiGnssJNI.IGNSSObservationProxy_getRatioAtInitializationObservation(IGNSSObservationProxy.getCPtr(inObservation), inObservation);
    return (cPtr == 0) ? null : new IRatioAtInitializationObservationProxy(cPtr, false);
  }

  /**
   * Downcaster
   * <p>Warning!<br>Usage of Observation outside the lifetime/scope of <b>return</b> value is forbidden!</p>
   * @return If given GNSSObservation is a IPositionSigmaObservationProxy then this is returned, otherwise null is returned
   */
  public static IPositionSigmaObservationProxy getPositionSigmaObservation(IGNSSObservationProxy inObservation) {
    long cPtr = WelvavexSsiGnssJNI.IGNSSObservationProxy_getPositionSigmaObservation(IGNSSObservationProxy.getCPtr(inObservation), inObservation);
    return (cPtr == 0) ? null : new IPositionSigmaObservationProxy(cPtr, false);
  }

  /**
   * Downcaster
   * <p>Warning!<br>Usage of Observation outside the lifetime/scope of <b>return</b> value is forbidden!</p>
   * @return If given GNSSObservation is a IGeoidUndulationObservationProxy then this is returned, otherwise null is returned
   */
  public static IGeoidUndulationObservationProxy getGeoidUndulationObservation(IGNSSObservationProxy inObservation) {
    long cPtr = WelvavexSsiGnssJNI.IGNSSObservationProxy_getGeoidUndulationObservation(IGNSSObservationProxy.getCPtr(inObservation), inObservation);
    return (cPtr == 0) ? null : new IGeoidUndulationObservationProxy(cPtr, false);
  }
}
