package welvavex.jssi.driver.proxydriver.wrapped.gnss;

/**
 * Output power wrapper. Values are dBm doubles, and the sentinel codes from the documentation are
 * passed through the same double.
 */
public class IRadioConfigurationOutputPowerProxy extends IRadioConfigurationGnssProxy {
  private long swigCPtr;

  protected IRadioConfigurationOutputPowerProxy(long cPtr, boolean cMemoryOwn) {
    // The base class receives the upcast pointer. This class keeps the original pointer for its
    // own native calls.
    super(WelvavexSsiGnssJNI.IRadioConfigurationOutputPowerProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IRadioConfigurationOutputPowerProxy obj) {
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
        // Ownership is cleared before freeing, so a repeated delete or the finalizer cannot free
        // the object twice.
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_IRadioConfigurationOutputPowerProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  @Override
  public boolean equals(Object obj) {
    if (obj instanceof IRadioConfigurationOutputPowerProxy) {
      IRadioConfigurationOutputPowerProxy other = (IRadioConfigurationOutputPowerProxy)obj;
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
 Gets the list of supported output power modes.
@return List of output powers [dBm]
\~
@see IRadioConfigurationOutputPowerProxy#isOutputPowerSupported(double)
  */

  public DoubleVectorGNSS listSupportedOutputPowerModes() {
    // The returned vector owns its native copy (true) and frees it when deleted, independently of
    // this object.
    return new DoubleVectorGNSS(WelvavexSsiGnssJNI.IRadioConfigurationOutputPowerProxy_listSupportedOutputPowerModes(swigCPtr, this), true);
  }

/**
\~english
 Returns information about the support of the output power mode.
@param[in] outputPower Output power that should be checked [dBm]
@return {@code true} if the output power mode is supported by the current device
\~
@see IRadioConfigurationOutputPowerProxy#listSupportedOutputPowerModes()
  */

  public boolean isOutputPowerSupported(double outputPower) {
    return WelvavexSsiGnssJNI.IRadioConfigurationOutputPowerProxy_isOutputPowerSupported(swigCPtr, this, outputPower);
  }

/**
\~english
 Gets the currently set Output Power mode.
@return Current output power [dBm].
0xFF - low power.
0xFE - high power.
0xFC - ACU internal power [Warning: This setting is only valid for the currently connected ACU. The setting is not stored permanently. After each reconnect the internal value if ACU is attempted to be read.]
\~
@see IRadioConfigurationOutputPowerProxy#setOutputPower(double)
  */

  public double getOutputPower() {
    // The result is either a real dBm value or one of the documented sentinel codes, so check for
    // the sentinels before treating it as a power.
    return WelvavexSsiGnssJNI.IRadioConfigurationOutputPowerProxy_getOutputPower(swigCPtr, this);
  }

/**
\~english
 Sets the Output Power mode.
@param[in] outputPower Output Power to set [dBm].
0xFF - low power.
0xFE - high power.
0xFC - ACU detect.
*/

  public void setOutputPower(double outputPower) {
    // The sentinel codes are sent as doubles, for example 0xFF as 255.0.
    WelvavexSsiGnssJNI.IRadioConfigurationOutputPowerProxy_setOutputPower(swigCPtr, this, outputPower);
  }

}
