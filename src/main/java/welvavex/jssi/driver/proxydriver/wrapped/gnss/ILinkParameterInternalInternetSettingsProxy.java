/*
 * Wraps a native internal internet link-parameter object and exposes its PIN, APN, user and
 * password as string getters and setters. Each call passes the derived native pointer and this
 * instance to WelvavexSsiGnssJNI. The base ILinkParameterProxy receives the upcast pointer and
 * holds the shared ownership flag that delete clears.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class ILinkParameterInternalInternetSettingsProxy extends ILinkParameterProxy {
  private long swigCPtr;
  
  protected ILinkParameterInternalInternetSettingsProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiGnssJNI.ILinkParameterInternalInternetSettingsProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }
  
  protected static long getCPtr(ILinkParameterInternalInternetSettingsProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  public synchronized void delete() {
    // Zeroing the pointer makes a second delete a no-op. The flag is cleared before the native
    // call, so super.delete does not free the object again.
    if(swigCPtr != 0) {
      if(swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_ILinkParameterInternalInternetSettingsProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }
  
  public boolean equals(Object obj) {
    if(obj instanceof ILinkParameterInternalInternetSettingsProxy)
    return ((ILinkParameterInternalInternetSettingsProxy) obj).swigCPtr == this.swigCPtr;
    else
    return false;
  }
  
  public int hashCode() {
    // The (int) cast keeps the low 32 bits of the pointer, so equal pointers always give equal
    // hashes, which keeps hashCode consistent with equals.
    return (int) this.swigCPtr;
  }
  
  public String getPIN() {
    return WelvavexSsiGnssJNI.ILinkParameterInternalInternetSettingsProxy_getPIN(swigCPtr, this);
  }
  
  public void setPIN(String pin) {
    WelvavexSsiGnssJNI.ILinkParameterInternalInternetSettingsProxy_setPIN(swigCPtr, this, pin);
  }
  
  public String getAPN() {
    return WelvavexSsiGnssJNI.ILinkParameterInternalInternetSettingsProxy_getAPN(swigCPtr, this);
  }
  
  public void setAPN(String apn) {
    WelvavexSsiGnssJNI.ILinkParameterInternalInternetSettingsProxy_setAPN(swigCPtr, this, apn);
  }
  
  public String getUser() {
    return WelvavexSsiGnssJNI.ILinkParameterInternalInternetSettingsProxy_getUser(swigCPtr, this);
  }
  
  public void setUser(String user) {
    WelvavexSsiGnssJNI.ILinkParameterInternalInternetSettingsProxy_setUser(swigCPtr, this, user);
  }
  
  public String getPassword() {
    return WelvavexSsiGnssJNI.ILinkParameterInternalInternetSettingsProxy_getPassword(swigCPtr, this);
  }
  
  public void setPassword(String password) {
    WelvavexSsiGnssJNI.ILinkParameterInternalInternetSettingsProxy_setPassword(swigCPtr, this, password);
  }
  
}
