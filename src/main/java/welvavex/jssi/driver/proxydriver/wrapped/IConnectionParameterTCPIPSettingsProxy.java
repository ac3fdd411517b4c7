/*
 * Wraps a native TCP/IP settings parameter below the external-settings level. It adds an IPv4
 * address string and a port number, each read and written by native calls on this level's pointer.
 * Delete frees the native object here when owned, and then the external and base levels only zero
 * their pointers.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class IConnectionParameterTCPIPSettingsProxy extends IConnectionParameterExternalSettingsProxy {
  private long swigCPtr;

  public IConnectionParameterTCPIPSettingsProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiCommonJNI.IConnectionParameterTCPIPSettingsProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(IConnectionParameterTCPIPSettingsProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override protected void finalize() {
    delete();
  }

  /**
   * Synchronized on this wrapper, so an explicit delete and the finalizer cannot both see the
   * ownership flag set and free twice.
   */
  @Override public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_IConnectionParameterTCPIPSettingsProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  @Override public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof IConnectionParameterTCPIPSettingsProxy)
      equal = (((IConnectionParameterTCPIPSettingsProxy)obj).swigCPtr == this.swigCPtr);
    return equal;
  }

  @Override public int hashCode() {
    return (int)swigCPtr;
  }

  @Override
  public ConnectionParameterTypeProxy getConnectionParameterType() {
    return ConnectionParameterTypeProxy.swigToEnum(WelvavexSsiCommonJNI.IConnectionParameterTCPIPSettingsProxy_getConnectionParameterType(swigCPtr, this));
  }

  public String getIPV4Address() {
    return WelvavexSsiCommonJNI.IConnectionParameterTCPIPSettingsProxy_getIPV4Address(swigCPtr, this);
  }

  public int getTCPIPPort() {
    return WelvavexSsiCommonJNI.IConnectionParameterTCPIPSettingsProxy_getTCPIPPort(swigCPtr, this);
  }

  /**
   * The address string is passed on as given, with no format check on the Java side.
   */
  public void setIPV4Address(String address) {
    WelvavexSsiCommonJNI.IConnectionParameterTCPIPSettingsProxy_setIPV4Address(swigCPtr, this, address);
  }

  public void setTCPIPPort(int value) {
    WelvavexSsiCommonJNI.IConnectionParameterTCPIPSettingsProxy_setTCPIPPort(swigCPtr, this, value);
  }

}
