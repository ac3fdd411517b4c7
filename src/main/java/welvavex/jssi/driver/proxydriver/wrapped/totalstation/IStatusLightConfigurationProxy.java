package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

/**
* Configuration of a status light.
*/
public class IStatusLightConfigurationProxy {
  /**
   * True only when this wrapper must free the native configuration; delete() sets it back to
   * false.
   */
  protected boolean swigCMemOwn;
  private long swigCPtr;

  protected IStatusLightConfigurationProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IStatusLightConfigurationProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  protected void finalize() {
    this.delete();
  }

  /**
   * No base class exists here, so this is the only place that frees the native configuration.
   */
  public synchronized void delete() {
    // Clearing the flag first and zeroing the address afterwards keeps the native free to at most
    // one call.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_IStatusLightConfigurationProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof IStatusLightConfigurationProxy) {
      // Equal when both wrappers share a native address.
      equal = ((IStatusLightConfigurationProxy) obj).swigCPtr == this.swigCPtr;
    }
    return equal;
  }

  @Override
  public int hashCode() {
    // The address truncated to int, consistent with equals.
    return (int) this.swigCPtr;
  }

  /**
  * Gets the type of the current status light.
  */
  public StatusLightTypeProxy getLightType() {
    return StatusLightTypeProxy.swigToEnum(WelvavexSsiTotalStationJNI.IStatusLightConfigurationProxy_getLightType(swigCPtr, this));
  }

  /**
  * Gets the supported StatusLightStates for the current status light.
  */
  public StatusLightStateVector listSupportedStatusLightStates() {
    // The state vector owns its native memory.
    return new StatusLightStateVector(WelvavexSsiTotalStationJNI.IStatusLightConfigurationProxy_listSupportedStatusLightStates(swigCPtr, this), true);
  }

  /**
  * Checks if a StatusLightState is supported.
  *
  * @param[in] state
  * @return Returns true - state is supported; else returns false.
  */
  public boolean isSupported(StatusLightStateProxy state) {
    return WelvavexSsiTotalStationJNI.IStatusLightConfigurationProxy_isSupported(swigCPtr, this, state.swigValue());
  }

  /**
  * Gets the currently set state of the status light.
  */
  public StatusLightStateProxy getLightState() {
    return StatusLightStateProxy.swigToEnum(WelvavexSsiTotalStationJNI.IStatusLightConfigurationProxy_getLightState(swigCPtr, this));
  }

  /**
  * Sets the state of the status light.
  *
  * @param[in] value new StatusLightStateProxy.
  */
  public void setLightState(StatusLightStateProxy value) {
    // A null value throws before reaching native code, since swigValue() is called on it.
    WelvavexSsiTotalStationJNI.IStatusLightConfigurationProxy_setLightState(swigCPtr, this, value.swigValue());
  }

  /**
  * Gets the current intensity (brightness) of the status light.
  *
  * @return Intensity of the status light.
  */
  public int getBrightness() {
    return WelvavexSsiTotalStationJNI.IStatusLightConfigurationProxy_getBrightness(swigCPtr, this);
  }

  /**
  * Sets the intensity (brightness) of the status light.
  *
  * @param[in] value new brightness.
  */
  public void setBrightness(int value) {
    // The value goes to native code unchanged; any range check happens there.
    WelvavexSsiTotalStationJNI.IStatusLightConfigurationProxy_setBrightness(swigCPtr, this, value);
  }

}
