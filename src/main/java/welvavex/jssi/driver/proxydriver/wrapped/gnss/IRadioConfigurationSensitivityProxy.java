package welvavex.jssi.driver.proxydriver.wrapped.gnss;

/**
 * Wrapper for the sensitivity modes. Modes cross the native boundary as the enum's swig values.
 */
public class IRadioConfigurationSensitivityProxy extends IRadioConfigurationGnssProxy {
  private long swigCPtr;

  protected IRadioConfigurationSensitivityProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiGnssJNI.IRadioConfigurationSensitivityProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IRadioConfigurationSensitivityProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  protected void finalize() {
    delete();
  }

  @Override
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        // Freed only when this wrapper owns the native object. Ownership is cleared first so the
        // object cannot be freed twice.
        WelvavexSsiGnssJNI.delete_IRadioConfigurationSensitivityProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  @Override
  public boolean equals(Object obj) {
    if (obj instanceof IRadioConfigurationSensitivityProxy) {
      IRadioConfigurationSensitivityProxy other = (IRadioConfigurationSensitivityProxy)obj;
      return other.swigCPtr == this.swigCPtr;
    } else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    return (int)this.swigCPtr;
  }

/**
\~english
 Gets the list of supported sensitivity modes.
@return List of sensitivity modes of type {@link RadioSensitivityModeProxy}
\~
@see IRadioConfigurationSensitivityProxy#isSensitivityModeSupported(RadioSensitivityModeProxy)
  */

  public RadioSensitivityModeVector listSupportedSensitivityModes() {
    // The vector owns its native copy (true), so it must be deleted or finalized separately from
    // this wrapper.
    return new RadioSensitivityModeVector(WelvavexSsiGnssJNI.IRadioConfigurationSensitivityProxy_listSupportedSensitivityModes(swigCPtr, this), true);
  }

/**
\~english
 Returns information about the support of the sensitivity mode.
@param[in] mode Sensitivity mode that should be checked
@return {@code true} if the sensitivity mode is supported
\~
@see IRadioConfigurationSensitivityProxy#listSupportedSensitivityModes()
  */

  public boolean isSensitivityModeSupported(RadioSensitivityModeProxy mode) {
    // A null mode throws NullPointerException here before any native call is made.
    return WelvavexSsiGnssJNI.IRadioConfigurationSensitivityProxy_isSensitivityModeSupported(swigCPtr, this, mode.swigValue());
  }

/**
\~english
 Gets the current active sensitivity mode
@return Currently set sensitivity mode.
The following are included as possible values for the sensitivity:

    - 20 dBm,
    - 14 dBm,
    - 10 dBm,
    - 5 dBm,
    - 1 dBm,
    - -4 dBm,
    - -19 dBm
    - -30 dBm
@see RadioSensitivityModeProxy
@see IRadioConfigurationSensitivityProxy#setSensitivity(RadioSensitivityModeProxy)
\~

\~german
Gibt den aktuell verwendeten Sensitivity Modus zurück
\~
@return Aktuell eingestellter Sensitivity Mode.
In den folgenden Werten wird die Sensitivity angegeben:

    - 20 dBm,
    - 14 dBm,
    - 10 dBm,
    - 5 dBm,
    - 1 dBm,
    - -4 dBm,
    - -19 dBm
    - -30 dBm
@see RadioSensitivityModeProxy
@see IRadioConfigurationSensitivityProxy#setSensitivity(RadioSensitivityModeProxy)
  */

  public RadioSensitivityModeProxy getSensitivity() {
    // The native integer is mapped back through swigToEnum. The enum's own mapping decides what
    // happens to an unknown value.
    return RadioSensitivityModeProxy.swigToEnum(WelvavexSsiGnssJNI.IRadioConfigurationSensitivityProxy_getSensitivity(swigCPtr, this));
  }

/**
\~english
 Sets the active sensitivity mode.
@param[in] mode Sensibility mode to be set
@see RadioSensitivityModeProxy
@see IRadioConfigurationSensitivityProxy#getSensitivity()
\~

\~german
Setzt einen der festgelegten Sensitivity Modi als aktiven Modus.
\~
@param[in] mode Zu setzender Modus
@see RadioSensitivityModeProxy
@see IRadioConfigurationSensitivityProxy#getSensitivity()
  */

  public void setSensitivity(RadioSensitivityModeProxy mode) {
    // A null mode throws NullPointerException here before any native call is made.
    WelvavexSsiGnssJNI.IRadioConfigurationSensitivityProxy_setSensitivity(swigCPtr, this, mode.swigValue());
  }

}
