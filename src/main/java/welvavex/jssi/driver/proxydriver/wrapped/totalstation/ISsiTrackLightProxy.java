package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

import welvavex.jssi.driver.proxydriver.wrapped.ISsiInterfaceProxy;

/**
* Interface for track light functionality.
*/
public class ISsiTrackLightProxy extends ISsiInterfaceProxy {
  private long swigCPtr;

  protected ISsiTrackLightProxy(long cPtr, boolean cMemoryOwn) {
    // The base class holds the upcast address and the same ownership flag as this level.
    super(WelvavexSsiTotalStationJNI.ISsiTrackLightProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ISsiTrackLightProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  protected void finalize() {
    this.delete();
  }

  @Override
  public synchronized void delete() {
    // Clearing the flag before the native free and zeroing the address makes delete() idempotent.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_ISsiTrackLightProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  @Override
  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof ISsiTrackLightProxy) {
      // Equal only when both wrappers point at the same native track light object.
      equal = ((ISsiTrackLightProxy) obj).swigCPtr == this.swigCPtr;
    }
    return equal;
  }

  @Override
  public int hashCode() {
    // The address truncated to int; equal objects share a hash, though different addresses may
    // collide.
    return (int) this.swigCPtr;
  }

  /**
  * Gets the overall supported track light states.
  */
  public TrackLightStateVector listSupportedTrackLightStates() {
    // This vector owns its native memory and frees it when deleted or finalized.
    return new TrackLightStateVector(WelvavexSsiTotalStationJNI.ISsiTrackLightProxy_listSupportedTrackLightStates(swigCPtr, this), true);
  }

  /**
  * Checks if a track light state is supported.
  *
  * @param[in] state
  * @return Returns true - state is supported; else returns false.
  */
  public boolean isTrackLightStateSupported(TrackLightStateProxy state) {
    return WelvavexSsiTotalStationJNI.ISsiTrackLightProxy_isTrackLightStateSupported(swigCPtr, this, state.swigValue());
  }

  /**
  * Gets the currently set state of the track light.
  */
  public TrackLightStateProxy getTrackLightState() {
    // The native state value is converted to the matching enum constant.
    return TrackLightStateProxy.swigToEnum(WelvavexSsiTotalStationJNI.ISsiTrackLightProxy_getTrackLightState(swigCPtr, this));
  }

  /**
  * Sets the state of the track light.
  *
  * @param[in] value
  */
  public void setTrackLightState(TrackLightStateProxy value) {
    WelvavexSsiTotalStationJNI.ISsiTrackLightProxy_setTrackLightState(swigCPtr, this, value.swigValue());
  }

  /**
  * Gets the track light ssi interface from a given ssi interface.
  * <br><br>
  * <b>Important:</b>
  * <ul>
  *  <li>always check for null</li>
  *</ul>
  *
  * @param[in] parent
  * @return Returns track light ssi interface or null.
  */
  public static ISsiTrackLightProxy getSsiTrackLight(ISsiInterfaceProxy parent) {
    long cPtr = WelvavexSsiTotalStationJNI.ISsiTrackLightProxy_getSsiTrackLight(ISsiInterfaceProxy.getCPtr(parent), parent);
    // Address 0 means the parent exposes no track light interface, so null is returned; the
    // wrapper is non-owning.
    return (cPtr == 0) ? null : new ISsiTrackLightProxy(cPtr, false);
  }

}
