/*
 * Exposes the PIN and PUK of a native authentication interface to Java, passing each accessor
 * through the native bridge with the stored address. Instances come from the constructor or from
 * the static lookup on a general interface, which yields a wrapper that does not own the native
 * object. Delete and the finalizer free the native object only when owned, and then release the
 * base interface part.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class ISsiAuthenticationProxy extends ISsiInterfaceProxy {
  private long swigCPtr;

  public ISsiAuthenticationProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiCommonJNI.ISsiAuthenticationProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(ISsiAuthenticationProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_ISsiAuthenticationProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  @Override
  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof ISsiAuthenticationProxy)
      equal = (((ISsiAuthenticationProxy) obj).swigCPtr == this.swigCPtr);
    return equal;
  }

  @Override
  public int hashCode() {
    return (int)swigCPtr;
  }

  public void setAuthenticationPin(String pin) {
    WelvavexSsiCommonJNI.ISsiAuthenticationProxy_setAuthenticationPin(swigCPtr, this, pin);
  }

  public String getAuthenticationPin() {
    return WelvavexSsiCommonJNI.ISsiAuthenticationProxy_getAuthenticationPin(swigCPtr, this);
  }

  public String getAuthenticationPuk() {
    return WelvavexSsiCommonJNI.ISsiAuthenticationProxy_getAuthenticationPuk(swigCPtr, this);
  }

  public static ISsiAuthenticationProxy getAuthentication(ISsiInterfaceProxy ssiInterface) {
    // A null interface becomes address 0 through getCPtr. A 0 result maps to null. Any other
    // address gets a wrapper with ownership false, so deleting that wrapper leaves the native
    // object alive.
    long cPtr = WelvavexSsiCommonJNI.ISsiAuthenticationProxy_getAuthentication(ISsiInterfaceProxy.getCPtr(ssiInterface), ssiInterface);
    return (cPtr == 0) ? null : new ISsiAuthenticationProxy(cPtr, false);
  }
}
