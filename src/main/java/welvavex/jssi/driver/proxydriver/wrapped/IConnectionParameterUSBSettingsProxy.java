/*
 * Wraps a native USB settings parameter below the external-settings level, with vendor and product
 * ids read and written as ints through native calls on this level's pointer. Delete frees the
 * native object here when owned, then the parent levels only zero their pointers.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class IConnectionParameterUSBSettingsProxy extends IConnectionParameterExternalSettingsProxy {
  private long swigCPtr;

  public IConnectionParameterUSBSettingsProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiCommonJNI.IConnectionParameterUSBSettingsProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  /**
   * Zero for null, so passing an absent USB wrapper to a native call sends a null pointer.
   */
  public static long getCPtr(IConnectionParameterUSBSettingsProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override protected void finalize() {
    delete();
  }

  @Override public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_IConnectionParameterUSBSettingsProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  /**
   * Compares the derived pointers only, so two distinct Java wrappers around the same native
   * address are equal.
   */
  @Override public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof IConnectionParameterUSBSettingsProxy)
      equal = (((IConnectionParameterUSBSettingsProxy)obj).swigCPtr == this.swigCPtr);
    return equal;
  }

  @Override public int hashCode() {
    return (int)swigCPtr;
  }

  @Override
  public ConnectionParameterTypeProxy getConnectionParameterType() {
    return ConnectionParameterTypeProxy.swigToEnum(WelvavexSsiCommonJNI.IConnectionParameterUSBSettingsProxy_getConnectionParameterType(swigCPtr, this));
  }

  public int getVendorId() {
    return WelvavexSsiCommonJNI.IConnectionParameterUSBSettingsProxy_getVendorId(swigCPtr, this);
  }

  public void setVendorId(int vendorId) {
    WelvavexSsiCommonJNI.IConnectionParameterUSBSettingsProxy_setVendorId(swigCPtr, this, vendorId);
  }

  public int getProductId() {
    return WelvavexSsiCommonJNI.IConnectionParameterUSBSettingsProxy_getProductId(swigCPtr, this);
  }

  public void setProductId(int productId) {
    WelvavexSsiCommonJNI.IConnectionParameterUSBSettingsProxy_setProductId(swigCPtr, this, productId);
  }

}
