/*
 * Wraps a handle to GSM correction settings and forwards each accessor to WelvavexSsiGnssJNI,
 * passing the handle together with this proxy. It holds the dial init command, the dial command
 * and the dial-in number as strings, and registers dial-in status listeners. The internal GSM
 * settings proxy extends it. Release follows the shared chain: free if owned, zero the handle,
 * then run the parent's delete.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

/** Base class for GSM GNSS correction data source settings. */

public class ICorrectionDataSourceGSMBaseSettingsProxy extends ICorrectionDataSourceAdvancedProxy {
  private long swigCPtr;

  protected ICorrectionDataSourceGSMBaseSettingsProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiGnssJNI.ICorrectionDataSourceGSMBaseSettingsProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ICorrectionDataSourceGSMBaseSettingsProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // Cleared before the release, so the parent level, which checks the same inherited flag,
        // does not free the object a second time.
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_ICorrectionDataSourceGSMBaseSettingsProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }
  public boolean equals(Object obj) {
    if (!(obj instanceof ICorrectionDataSourceGSMBaseSettingsProxy))
      return false;
    else
      return (((ICorrectionDataSourceGSMBaseSettingsProxy)obj).swigCPtr == swigCPtr) ? true : false;
  }
  
  public int hashCode() {
    return (int)swigCPtr;
  }
  
  public String getDialInitCommand() {
    // Each getter reads the current value from the underlying object, since this proxy holds no
    // field but the handle.
    return WelvavexSsiGnssJNI.ICorrectionDataSourceGSMBaseSettingsProxy_getDialInitCommand(swigCPtr, this);
  }

  public void setDialInitCommand(String dialInitCommand) {
    WelvavexSsiGnssJNI.ICorrectionDataSourceGSMBaseSettingsProxy_setDialInitCommand(swigCPtr, this, dialInitCommand);
  }

  public String getDialCommand() {
    return WelvavexSsiGnssJNI.ICorrectionDataSourceGSMBaseSettingsProxy_getDialCommand(swigCPtr, this);
  }

  public void setDialCommand(String dialCommand) {
    WelvavexSsiGnssJNI.ICorrectionDataSourceGSMBaseSettingsProxy_setDialCommand(swigCPtr, this, dialCommand);
  }

  public String getDialInNumber() {
    return WelvavexSsiGnssJNI.ICorrectionDataSourceGSMBaseSettingsProxy_getDialInNumber(swigCPtr, this);
  }

  public void setDialInNumber(String dialInNumber) {
    WelvavexSsiGnssJNI.ICorrectionDataSourceGSMBaseSettingsProxy_setDialInNumber(swigCPtr, this, dialInNumber);
  }

  public void addDialInStatusListener(IDialInStatusListenerProxy dialInStatusListener) {
    // Both the listener's handle and the listener itself are passed, and a null listener yields
    // handle 0 through getCPtr.
    WelvavexSsiGnssJNI.ICorrectionDataSourceGSMBaseSettingsProxy_addDialInStatusListener(swigCPtr, this, IDialInStatusListenerProxy.getCPtr(dialInStatusListener), dialInStatusListener);
  }

  public void removeDialInStatusListener(IDialInStatusListenerProxy dialInStatusListener) {
    // Removal passes the same handle-and-proxy pair that registration does.
    WelvavexSsiGnssJNI.ICorrectionDataSourceGSMBaseSettingsProxy_removeDialInStatusListener(swigCPtr, this, IDialInStatusListenerProxy.getCPtr(dialInStatusListener), dialInStatusListener);
  }

}
