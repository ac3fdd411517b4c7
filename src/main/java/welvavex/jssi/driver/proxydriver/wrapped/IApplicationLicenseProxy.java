/*
 * Wraps a native application license interface as a director. The no-argument constructor first
 * creates the native object and then connects it to this Java object. The query methods each pass
 * swigCPtr to a matching native call: they give the application id and host serial number, and
 * they say whether a named sensor driver or the GNSS and total-station advanced features are
 * allowed. swigReleaseOwnership and swigTakeOwnership set whether delete frees the native license.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

@SuppressWarnings("unused")
public class IApplicationLicenseProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public IApplicationLicenseProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(IApplicationLicenseProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    // A zero address means the license was already released, so nothing more happens.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_IApplicationLicenseProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  protected void swigDirectorDisconnect() {
    // Releasing ownership before delete leaves the native license alive and drops only this
    // wrapper's address.
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    WelvavexSsiCommonJNI.IApplicationLicenseProxy_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    WelvavexSsiCommonJNI.IApplicationLicenseProxy_change_ownership(this, swigCPtr, true);
  }

  public boolean equals(Object obj) {
    if (obj instanceof IApplicationLicenseProxy)
      return ((IApplicationLicenseProxy) obj).swigCPtr == this.swigCPtr;
    return false;
  }

  public int hashCode() {
    return (int) swigCPtr;
  }

  public String getApplicationId() {
    return WelvavexSsiCommonJNI.IApplicationLicenseProxy_getApplicationId(swigCPtr, this);
  }

  public String getHostSerialNumber() {
    return WelvavexSsiCommonJNI.IApplicationLicenseProxy_getHostSerialNumber(swigCPtr, this);
  }

  /**
   * The driver name is passed unchanged to native code, which decides the answer.
   */
  public boolean isSensorDriverAllowed(String arg0) {
    return WelvavexSsiCommonJNI.IApplicationLicenseProxy_isSensorDriverAllowed(swigCPtr, this, arg0);
  }

  public boolean isGNSSAdvancedAllowed() {
    return WelvavexSsiCommonJNI.IApplicationLicenseProxy_isGNSSAdvancedAllowed(swigCPtr, this);
  }

  public boolean isTotalStationAdvancedAllowed() {
    return WelvavexSsiCommonJNI.IApplicationLicenseProxy_isTotalStationAdvancedAllowed(swigCPtr, this);
  }

  public IApplicationLicenseProxy() {
    this(WelvavexSsiCommonJNI.new_IApplicationLicenseProxy(), true);
    // Both the address and the ownership flag must already be set by this(...) before connecting.
    WelvavexSsiCommonJNI.IApplicationLicenseProxy_director_connect(this, swigCPtr, swigCMemOwn, true);
  }
}
