/*
 * Wraps a native serial-number connection parameter, exposing the serial number string for read
 * and write and its parameter type through calls on this level's pointer. Delete frees the native
 * object once, and only when owned, then lets the base zero its own pointer.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class IConnectionParameterSerialNumberProxy extends IConnectionParameterProxy {
  private long swigCPtr;

  public IConnectionParameterSerialNumberProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiCommonJNI.IConnectionParameterSerialNumberProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(IConnectionParameterSerialNumberProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override protected void finalize() {
    delete();
  }

  @Override public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_IConnectionParameterSerialNumberProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  /**
   * Only serial-number wrappers pass the instanceof test, so a plain IConnectionParameterProxy
   * over the same native object is never equal here.
   */
  @Override public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof IConnectionParameterSerialNumberProxy)
      equal = (((IConnectionParameterSerialNumberProxy)obj).swigCPtr == this.swigCPtr);
    return equal;
  }

  @Override public int hashCode() {
    return (int)swigCPtr;
  }

  @Override
  public ConnectionParameterTypeProxy getConnectionParameterType() {
    return ConnectionParameterTypeProxy.swigToEnum(WelvavexSsiCommonJNI.IConnectionParameterSerialNumberProxy_getConnectionParameterType(swigCPtr, this));
  }

  public String getSerialNumber() {
    return WelvavexSsiCommonJNI.IConnectionParameterSerialNumberProxy_getSerialNumber(swigCPtr, this);
  }

  public void setSerialNumber(String serialNumber) {
    WelvavexSsiCommonJNI.IConnectionParameterSerialNumberProxy_setSerialNumber(swigCPtr, this, serialNumber);
  }

}
