/*
 * Wraps native Bluetooth connection settings. It extends the external-settings wrapper with an
 * address read and written as a string, and with its own connection-parameter type query.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class IConnectionParameterBluetoothSettingsProxy extends IConnectionParameterExternalSettingsProxy {
  private long swigCPtr;

  public IConnectionParameterBluetoothSettingsProxy(long cPtr, boolean cMemoryOwn) {
    // The upcast handle goes to the base, which shares the ownership flag. delete below clears
    // this handle first and then calls up the chain, so the native object is freed at most once.
    super(WelvavexSsiCommonJNI.IConnectionParameterBluetoothSettingsProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(IConnectionParameterBluetoothSettingsProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_IConnectionParameterBluetoothSettingsProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
    return (obj instanceof IConnectionParameterBluetoothSettingsProxy && ((IConnectionParameterBluetoothSettingsProxy)obj).swigCPtr == swigCPtr);
  }

  public int hashCode() {
    return (int)swigCPtr;
  }

  /**
   * Reads the type through this class's own handle rather than the base's upcast handle.
   */
  public ConnectionParameterTypeProxy getConnectionParameterType() {
    return ConnectionParameterTypeProxy.swigToEnum(WelvavexSsiCommonJNI.IConnectionParameterBluetoothSettingsProxy_getConnectionParameterType(swigCPtr, this));
  }

  public String getAddress() {
    return WelvavexSsiCommonJNI.IConnectionParameterBluetoothSettingsProxy_getAddress(swigCPtr, this);
  }

  public void setAddress(String address) {
    WelvavexSsiCommonJNI.IConnectionParameterBluetoothSettingsProxy_setAddress(swigCPtr, this, address);
  }

}
