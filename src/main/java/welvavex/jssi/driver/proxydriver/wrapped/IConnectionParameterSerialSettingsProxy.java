/*
 * Wraps a native serial-settings parameter that sits under the external-settings wrapper and so
 * also carries the communicator accessors; its own calls read and set the port number. Delete runs
 * down three levels, freeing the native object here when owned and zeroing each level's pointer.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class IConnectionParameterSerialSettingsProxy extends IConnectionParameterExternalSettingsProxy {
  private long swigCPtr;

  public IConnectionParameterSerialSettingsProxy(long cPtr, boolean cMemoryOwn) {
    // The upcast pointer goes to the external-settings constructor, which upcasts again for the
    // base, so each of the three levels holds a pointer suited to its own native calls.
    super(WelvavexSsiCommonJNI.IConnectionParameterSerialSettingsProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(IConnectionParameterSerialSettingsProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override protected void finalize() {
    delete();
  }

  @Override public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_IConnectionParameterSerialSettingsProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  @Override public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof IConnectionParameterSerialSettingsProxy)
      equal = (((IConnectionParameterSerialSettingsProxy)obj).swigCPtr == this.swigCPtr);
    return equal;
  }

  @Override public int hashCode() {
    return (int)swigCPtr;
  }

  @Override
  public ConnectionParameterTypeProxy getConnectionParameterType() {
    return ConnectionParameterTypeProxy.swigToEnum(WelvavexSsiCommonJNI.IConnectionParameterSerialSettingsProxy_getConnectionParameterType(swigCPtr, this));
  }

  public int getPort() {
    return WelvavexSsiCommonJNI.IConnectionParameterSerialSettingsProxy_getPort(swigCPtr, this);
  }

  public void setPort(int port) {
    WelvavexSsiCommonJNI.IConnectionParameterSerialSettingsProxy_setPort(swigCPtr, this, port);
  }

}
