/*
 * Wraps a native provider that lists the interface types it supports, tests a single type, and
 * returns a generic ISsiInterfaceProxy for a type. Callers can narrow that wrapper through the
 * static lookups of the extending proxy classes. This class has no base part, so delete only frees
 * its own native object when owned.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class ISsiInterfaceProviderProxy {
  /**
   * Set from the constructor and cleared on delete. Delete frees the native provider only while
   * this flag is true.
   */
  protected boolean swigCMemOwn;
  private long swigCPtr;

  public ISsiInterfaceProviderProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(ISsiInterfaceProviderProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_ISsiInterfaceProviderProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof ISsiInterfaceProviderProxy)
      equal = (((ISsiInterfaceProviderProxy) obj).swigCPtr == this.swigCPtr);
    return equal;
  }

  @Override
  public int hashCode() {
    return (int)swigCPtr;
  }

  public SsiInterfaceTypeVector listSupportedInterfaces() {
    return new SsiInterfaceTypeVector(WelvavexSsiCommonJNI.ISsiInterfaceProviderProxy_listSupportedInterfaces(swigCPtr, this), true);
  }

  public ISsiInterfaceProxy getInterface(SsiInterfaceTypeProxy ssiInterfaceType) {
    long cPtr = WelvavexSsiCommonJNI.ISsiInterfaceProviderProxy_getInterface(swigCPtr, this, ssiInterfaceType.swigValue());
    // A 0 address maps to null. A found interface is wrapped without ownership, so its delete
    // never frees it.
    return (cPtr == 0) ? null : new ISsiInterfaceProxy(cPtr, false);
  }

  public boolean isInterfaceTypeSupported(SsiInterfaceTypeProxy ssiInterfaceType) {
    return WelvavexSsiCommonJNI.ISsiInterfaceProviderProxy_isInterfaceTypeSupported(swigCPtr, this, ssiInterfaceType.swigValue());
  }
}
