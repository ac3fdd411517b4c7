package welvavex.jssi.driver.proxydriver.wrapped.gnss;

/**
 * Java wrapper over a native forward error correction configuration. It keeps its own native
 * pointer, while the base class holds the upcast pointer for the inherited calls.
 */
public class IRadioConfigurationForwardErrorCorrectionProxy extends IRadioConfigurationGnssProxy {
  private long swigCPtr;

  protected IRadioConfigurationForwardErrorCorrectionProxy(long cPtr, boolean cMemoryOwn) {
    // The upcast runs before the base constructor stores the pointer, so base methods receive the
    // base-typed native address. This may differ from cPtr.
    super(WelvavexSsiGnssJNI.IRadioConfigurationForwardErrorCorrectionProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IRadioConfigurationForwardErrorCorrectionProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  protected void finalize() {
    delete();
  }

  @Override
  public synchronized void delete() {
    // Ownership is cleared before the native delete, so a second call or a later finalizer frees
    // nothing twice.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_IRadioConfigurationForwardErrorCorrectionProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    // The base delete still runs. It clears its own pointer, and because swigCMemOwn is already
    // false it frees nothing again.
    super.delete();
  }

  @Override
  public boolean equals(Object obj) {
    if (obj instanceof IRadioConfigurationForwardErrorCorrectionProxy) {
      IRadioConfigurationForwardErrorCorrectionProxy other = (IRadioConfigurationForwardErrorCorrectionProxy)obj;
      // Equality is identity of the native object, not of its state. Two wrappers around one
      // native object compare equal.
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
 Returns information about whether forward error correction is switched on or not.
@return {@code true} if forward error correction is switched on, {@code false} otherwise
\~
@see IRadioConfigurationForwardErrorCorrectionProxy#setErrorCorrectionOn(boolean)
  */

  public boolean getErrorCorrectionOn() {
    // This and the setter pass the current native pointer. After delete() it is zero.
    return WelvavexSsiGnssJNI.IRadioConfigurationForwardErrorCorrectionProxy_getErrorCorrectionOn(swigCPtr, this);
  }

/**
\~english
 Switches forward error correction on or off.
@param[in] errorCorrectionOn {@code true} - to switch forward error correction on, {@code false} otherwise
@see IRadioConfigurationForwardErrorCorrectionProxy#getErrorCorrectionOn()
  */

  public void setErrorCorrectionOn(boolean errorCorrectionOn) {
    WelvavexSsiGnssJNI.IRadioConfigurationForwardErrorCorrectionProxy_setErrorCorrectionOn(swigCPtr, this, errorCorrectionOn);
  }

}
