/*
 * Wraps a native internal modem link-parameter object whose only setting of its own is a PIN
 * string. The PIN is read and written through WelvavexSsiGnssJNI with the derived native pointer,
 * and the base ILinkParameterProxy gets the upcast pointer.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class ILinkParameterInternalModemSettingsProxy extends ILinkParameterProxy {
  private long swigCPtr;
  
  protected ILinkParameterInternalModemSettingsProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiGnssJNI.ILinkParameterInternalModemSettingsProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }
  
  protected static long getCPtr(ILinkParameterInternalModemSettingsProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  public synchronized void delete() {
    // The ownership flag is cleared before the native destructor runs. The super.delete that
    // follows finds it false and only zeroes its own pointer.
    if(swigCPtr != 0) {
      if(swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_ILinkParameterInternalModemSettingsProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }
  
  public boolean equals(Object obj) {
    if(obj instanceof ILinkParameterInternalModemSettingsProxy)
    return ((ILinkParameterInternalModemSettingsProxy) obj).swigCPtr == this.swigCPtr;
    else
    return false;
  }
  
  public int hashCode() {
    return (int) this.swigCPtr;
  }
  
  public String getPin() {
    return WelvavexSsiGnssJNI.ILinkParameterInternalModemSettingsProxy_getPin(swigCPtr, this);
  }
  
  public void setPin(String pin) {
    WelvavexSsiGnssJNI.ILinkParameterInternalModemSettingsProxy_setPin(swigCPtr, this, pin);
  }
  
}
