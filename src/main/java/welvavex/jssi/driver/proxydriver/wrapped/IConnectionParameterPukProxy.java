/*
 * Wraps a native PUK connection parameter. getPuk and setPuk pass strings through native calls on
 * this level's pointer, and the parameter type comes from a PUK-specific native entry. Delete
 * frees the native object once, only when owned.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class IConnectionParameterPukProxy extends IConnectionParameterProxy {
  private long swigCPtr;

  /**
   * Hands the base an upcast pointer while keeping the derived one here, so the native calls in
   * this class address the PUK object itself.
   */
  public IConnectionParameterPukProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiCommonJNI.IConnectionParameterPukProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(IConnectionParameterPukProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override protected void finalize() {
    delete();
  }

  @Override public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_IConnectionParameterPukProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  @Override public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof IConnectionParameterPukProxy)
      equal = (((IConnectionParameterPukProxy)obj).swigCPtr == this.swigCPtr);
    return equal;
  }

  @Override public int hashCode() {
    return (int)swigCPtr;
  }

  @Override
  public ConnectionParameterTypeProxy getConnectionParameterType() {
    return ConnectionParameterTypeProxy.swigToEnum(WelvavexSsiCommonJNI.IConnectionParameterPukProxy_getConnectionParameterType(swigCPtr, this));
  }

  public String getPuk() {
    return WelvavexSsiCommonJNI.IConnectionParameterPukProxy_getPuk(swigCPtr, this);
  }

  public void setPuk(String puk) {
    WelvavexSsiCommonJNI.IConnectionParameterPukProxy_setPuk(swigCPtr, this, puk);
  }

}
