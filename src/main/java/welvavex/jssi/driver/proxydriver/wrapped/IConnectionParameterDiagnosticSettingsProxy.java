/*
 * Wraps native diagnostic connection settings as a kind of connection parameter. It adds a type
 * query and a set method that passes a key and value string pair to native code.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class IConnectionParameterDiagnosticSettingsProxy extends IConnectionParameterProxy {
  private long swigCPtr;

  public IConnectionParameterDiagnosticSettingsProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiCommonJNI.IConnectionParameterDiagnosticSettingsProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(IConnectionParameterDiagnosticSettingsProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Runs from subclass to base: this handle is released first and ownership is cleared, so the
   * base delete only zeroes its own handle.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_IConnectionParameterDiagnosticSettingsProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
    return (obj instanceof IConnectionParameterDiagnosticSettingsProxy && ((IConnectionParameterDiagnosticSettingsProxy)obj).swigCPtr == swigCPtr);
  }

  public int hashCode() {
    return (int)swigCPtr;
  }

  public ConnectionParameterTypeProxy getConnectionParameterType() {
    return ConnectionParameterTypeProxy.swigToEnum(WelvavexSsiCommonJNI.IConnectionParameterDiagnosticSettingsProxy_getConnectionParameterType(swigCPtr, this));
  }

  /**
   * Both strings go to native code as given, with no checks made on the Java side.
   */
  public void set(String key, String value) {
    WelvavexSsiCommonJNI.IConnectionParameterDiagnosticSettingsProxy_set(swigCPtr, this, key, value);
  }

}
