/*
 * Exposes the serial settings of an external radio link as getters and setters: port, baud rate,
 * data bits, stop bits and parity. Each one passes the derived native pointer and this instance to
 * WelvavexSsiGnssJNI. The class sits on the radio-settings base, which sits on
 * ILinkParameterProxy, and the constructor gives the base an upcast pointer. delete frees the
 * native object through the derived destructor, then lets each base level zero its own pointer.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class ILinkParameterExternalRadioSettingsProxy extends ILinkParameterRadioSettingsProxy {
  private long swigCPtr;
  
  protected ILinkParameterExternalRadioSettingsProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiGnssJNI.ILinkParameterExternalRadioSettingsProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }
  
  protected static long getCPtr(ILinkParameterExternalRadioSettingsProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  public synchronized void delete() {
    // Only an owned wrapper reaches the native destructor. The flag cleared here makes both base
    // delete calls skip theirs.
    if(swigCPtr != 0) {
      if(swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_ILinkParameterExternalRadioSettingsProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }
  
  public boolean equals(Object obj) {
    if(obj instanceof ILinkParameterExternalRadioSettingsProxy)
    return ((ILinkParameterExternalRadioSettingsProxy) obj).swigCPtr == this.swigCPtr;
    else
    return false;
  }
  
  public int hashCode() {
    return (int) this.swigCPtr;
  }
  
  public int getPort() {
    return WelvavexSsiGnssJNI.ILinkParameterExternalRadioSettingsProxy_getPort(swigCPtr, this);
  }
  
  public void setPort(int port) {
    WelvavexSsiGnssJNI.ILinkParameterExternalRadioSettingsProxy_setPort(swigCPtr, this, port);
  }
  
  public int getBaudRate() {
    return WelvavexSsiGnssJNI.ILinkParameterExternalRadioSettingsProxy_getBaudRate(swigCPtr, this);
  }
  
  public void setBaudRate(int baudrate) {
    WelvavexSsiGnssJNI.ILinkParameterExternalRadioSettingsProxy_setBaudRate(swigCPtr, this, baudrate);
  }
  
  public int getDataBits() {
    return WelvavexSsiGnssJNI.ILinkParameterExternalRadioSettingsProxy_getDataBits(swigCPtr, this);
  }
  
  public void setDataBits(int databits) {
    WelvavexSsiGnssJNI.ILinkParameterExternalRadioSettingsProxy_setDataBits(swigCPtr, this, databits);
  }
  
  public int getStopBits() {
    return WelvavexSsiGnssJNI.ILinkParameterExternalRadioSettingsProxy_getStopBits(swigCPtr, this);
  }
  
  public void setStopBits(int stopbits) {
    WelvavexSsiGnssJNI.ILinkParameterExternalRadioSettingsProxy_setStopBits(swigCPtr, this, stopbits);
  }
  
  public ParityProxy getParity() {
    // swigToEnum maps the native int back to a ParityProxy constant.
    return ParityProxy.swigToEnum(WelvavexSsiGnssJNI.ILinkParameterExternalRadioSettingsProxy_getParity(swigCPtr, this));
  }
  
  public void setParity(ParityProxy parity) {
    // A null parity throws NullPointerException at swigValue, before any native call is made.
    WelvavexSsiGnssJNI.ILinkParameterExternalRadioSettingsProxy_setParity(swigCPtr, this, parity.swigValue());
  }
  
}
