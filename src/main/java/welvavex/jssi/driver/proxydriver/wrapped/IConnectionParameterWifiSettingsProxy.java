/*
 * Java view of a native Wi-Fi settings object whose IPv4 address and TCP/IP port are read and
 * written straight through WelvavexSsiCommonJNI on each call, with nothing cached in Java. The
 * class keeps its own pointer while the base class receives an upcast pointer, and delete() clears
 * both levels.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class IConnectionParameterWifiSettingsProxy extends IConnectionParameterExternalSettingsProxy {
  private long swigCPtr;

  public IConnectionParameterWifiSettingsProxy(long cPtr, boolean cMemoryOwn) {
    // The base gets the address as converted by the native upcast call, while swigCPtr keeps the
    // original for this class's own native calls.
    super(WelvavexSsiCommonJNI.IConnectionParameterWifiSettingsProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(IConnectionParameterWifiSettingsProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // The inherited ownership flag is cleared here, so it is already false when super.delete()
        // runs below.
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_IConnectionParameterWifiSettingsProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    // Runs even when swigCPtr was already 0, so a second delete() still reaches the base class.
    super.delete();
  }

  public boolean equals(Object obj) {
    return (obj instanceof IConnectionParameterWifiSettingsProxy) && (((IConnectionParameterWifiSettingsProxy) obj).swigCPtr == swigCPtr);
  }

  public int hashCode() {
    return (int) swigCPtr;
  }

  @Override
  public ConnectionParameterTypeProxy getConnectionParameterType() { return ConnectionParameterTypeProxy.swigToEnum(WelvavexSsiCommonJNI.IConnectionParameterWifiSettingsProxy_getConnectionParameterType(swigCPtr, this)); }

  public String getIPV4Address() { return WelvavexSsiCommonJNI.IConnectionParameterWifiSettingsProxy_getIPV4Address(swigCPtr, this); }

  public int getTCPIPPort() { return WelvavexSsiCommonJNI.IConnectionParameterWifiSettingsProxy_getTCPIPPort(swigCPtr, this); }

  public void setIPV4Address(String value) {WelvavexSsiCommonJNI.IConnectionParameterWifiSettingsProxy_setIPV4Address(swigCPtr, this, value);}

  public void setTCPIPPort(int value) {WelvavexSsiCommonJNI.IConnectionParameterWifiSettingsProxy_setTCPIPPort(swigCPtr, this, value);}

}
