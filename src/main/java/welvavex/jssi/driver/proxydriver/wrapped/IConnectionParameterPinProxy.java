/*
 * Gives Java access to a native PIN connection parameter through native calls on this level's
 * pointer. It reads and writes the PIN string and reports the parameter type. Delete frees the
 * native object only when this wrapper owns it.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class IConnectionParameterPinProxy extends IConnectionParameterProxy {
  private long swigCPtr;

  public IConnectionParameterPinProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiCommonJNI.IConnectionParameterPinProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(IConnectionParameterPinProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override protected void finalize() {
    delete();
  }

  /**
   * Synchronized and idempotent: once swigCPtr is zero, a second call, such as the one from
   * finalize after an explicit delete, skips the native free and only forwards to the base.
   */
  @Override public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_IConnectionParameterPinProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  @Override public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof IConnectionParameterPinProxy)
      equal = (((IConnectionParameterPinProxy)obj).swigCPtr == this.swigCPtr);
    return equal;
  }

  @Override public int hashCode() {
    return (int)swigCPtr;
  }

  @Override
  public ConnectionParameterTypeProxy getConnectionParameterType() {
    return ConnectionParameterTypeProxy.swigToEnum(WelvavexSsiCommonJNI.IConnectionParameterPinProxy_getConnectionParameterType(swigCPtr, this));
  }

  public String getPin() {
    return WelvavexSsiCommonJNI.IConnectionParameterPinProxy_getPin(swigCPtr, this);
  }

  public void setPin(String pin) {
    WelvavexSsiCommonJNI.IConnectionParameterPinProxy_setPin(swigCPtr, this, pin);
  }

}
