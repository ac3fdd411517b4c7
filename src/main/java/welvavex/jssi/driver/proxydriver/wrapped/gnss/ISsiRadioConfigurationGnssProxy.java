/*
 * Wraps a native GNSS radio configuration interface reached through getSsiRadioConfigurationGnss.
 * The radio protocols it can list and check are the ones createRadioConfiguration accepts. The
 * current configuration is read and written through the get and set calls, each forwarding
 * swigCPtr and the proxy itself. Ownership differs by method: created configurations and the
 * protocol list belong to the returned Java proxy, while the one from getRadioConfiguration does
 * not.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

import welvavex.jssi.driver.proxydriver.wrapped.ISsiInterfaceProxy;

public class ISsiRadioConfigurationGnssProxy extends ISsiInterfaceProxy {
  private long swigCPtr;

  protected ISsiRadioConfigurationGnssProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiGnssJNI.ISsiRadioConfigurationGnssProxy_SWIGUpcast(cPtr), cMemoryOwn);
    // swigCPtr keeps the unconverted pointer. The superclass receives the pointer converted by the
    // Upcast call.
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ISsiRadioConfigurationGnssProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    // After the first call, swigCMemOwn is false and swigCPtr is 0, so later delete or finalize
    // calls free nothing more before super.delete runs.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_ISsiRadioConfigurationGnssProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof ISsiRadioConfigurationGnssProxy)
      equal = ((ISsiRadioConfigurationGnssProxy)obj).swigCPtr == this.swigCPtr;
    return equal;
  }

  public int hashCode() {
    return (int)swigCPtr;
  }

  public RadioProtocolTypeVector listSupportedRadioProtocols() {
    return new RadioProtocolTypeVector(WelvavexSsiGnssJNI.ISsiRadioConfigurationGnssProxy_listSupportedRadioProtocols(swigCPtr, this), true);
  }

  public boolean isSupported(RadioProtocolTypeProxy protocol) {
    // A null protocol throws NullPointerException at swigValue before the native call.
    return WelvavexSsiGnssJNI.ISsiRadioConfigurationGnssProxy_isSupported(swigCPtr, this, protocol.swigValue());
  }

  public IRadioConfigurationGnssProxy createRadioConfiguration(RadioProtocolTypeProxy protocol) {
    long cPtr = WelvavexSsiGnssJNI.ISsiRadioConfigurationGnssProxy_createRadioConfiguration(swigCPtr, this, protocol.swigValue());
    // Ownership true makes the returned proxy free the new configuration on delete. A zero pointer
    // gives null.
    return (cPtr == 0) ? null : new IRadioConfigurationGnssProxy(cPtr, true);
  }

  public IRadioConfigurationGnssProxy getRadioConfiguration() {
    // The result is wrapped with ownership false and without a zero check, so deleting it never
    // frees the native configuration.
    return new IRadioConfigurationGnssProxy(WelvavexSsiGnssJNI.ISsiRadioConfigurationGnssProxy_getRadioConfiguration(swigCPtr, this), false);
  }

  public void setRadioConfiguration(IRadioConfigurationGnssProxy configuration) {
    // The configuration is passed both as its pointer, 0 when null, and as the Java object.
    WelvavexSsiGnssJNI.ISsiRadioConfigurationGnssProxy_setRadioConfiguration(swigCPtr, this, IRadioConfigurationGnssProxy.getCPtr(configuration), configuration);
  }

  static public ISsiRadioConfigurationGnssProxy getSsiRadioConfigurationGnss(ISsiInterfaceProxy ssiObject) {
    long cPtr = WelvavexSsiGnssJNI.ISsiRadioConfigurationGnssProxy_getSsiRadioConfigurationGnss(ISsiInterfaceProxy.getCPtr(ssiObject), ssiObject);
    return (cPtr == 0) ? null : new ISsiRadioConfigurationGnssProxy(cPtr, false);
  }

}
