package welvavex.jssi.driver.proxydriver.wrapped.gnss;

/**
 * Wrapper for the scrambler switch. It is only obtained through getScrambler, which returns null
 * when unsupported.
 */
public class IRadioConfigurationScramblerProxy extends IRadioConfigurationGnssProxy {
  private long swigCPtr;

  protected IRadioConfigurationScramblerProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiGnssJNI.IRadioConfigurationScramblerProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IRadioConfigurationScramblerProxy obj) {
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
        // Only an owning wrapper frees the native object, and the flag is cleared first so a
        // second delete does nothing.
        WelvavexSsiGnssJNI.delete_IRadioConfigurationScramblerProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  @Override
  public boolean equals(Object obj) {
    if (obj instanceof IRadioConfigurationScramblerProxy) {
      IRadioConfigurationScramblerProxy other = (IRadioConfigurationScramblerProxy)obj;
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
 Returns information, whether the scrambler is switched on or not.
@return {@code true} if scrambler is switched on, {@code false} otherwise
\~
@see IRadioConfigurationScramblerProxy#setScramblerOn(boolean)
  */

  public boolean getScramblerOn() {
    // After delete() the pointer is zero and the native call receives a null object.
    return WelvavexSsiGnssJNI.IRadioConfigurationScramblerProxy_getScramblerOn(swigCPtr, this);
  }

/**
\~english
 Switches the scrambler on or off.
@param[in] scramblerOn {@code true} - to switch scrambler on, {@code false} - otherwise
@see IRadioConfigurationScramblerProxy#getScramblerOn()
  */

  public void setScramblerOn(boolean scramblerOn) {
    // The switch is sent straight to the native side. There is no local caching, so a getter call
    // always reads the value again.
    WelvavexSsiGnssJNI.IRadioConfigurationScramblerProxy_setScramblerOn(swigCPtr, this, scramblerOn);
  }

}
