/*
 * Wraps a handle to NTRIP correction settings, layered on the TCP settings proxy, and forwards
 * each call to WelvavexSsiGnssJNI with the handle and this proxy. It carries the user, password
 * and mount point strings, plus a mount point request callback that can be set or removed. The VRS
 * position settings proxy extends it.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

/** Interface to query and configure the GNSS correction data source to NTRIP.  */

public class ICorrectionDataSourceNTRIPSettingsProxy extends ICorrectionDataSourceTCPSettingsProxy {
  private long swigCPtr;

  protected ICorrectionDataSourceNTRIPSettingsProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiGnssJNI.ICorrectionDataSourceNTRIPSettingsProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ICorrectionDataSourceNTRIPSettingsProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        // Freed only while owned, and the flag is cleared first so the parent's delete sees no
        // ownership and does not repeat the release.
        WelvavexSsiGnssJNI.delete_ICorrectionDataSourceNTRIPSettingsProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }
  public boolean equals(Object obj) {
    if (!(obj instanceof ICorrectionDataSourceNTRIPSettingsProxy))
      return false;
    else
      return (((ICorrectionDataSourceNTRIPSettingsProxy)obj).swigCPtr == swigCPtr) ? true : false;
  }
  
  public int hashCode() {
    return (int)swigCPtr;
  }
  
  public void setMountPointRequestCallback(IMountPointRequestCallbackProxy mountPointRequestCallback) {
    // A null callback is passed as handle 0 via getCPtr, along with the callback object itself.
    WelvavexSsiGnssJNI.ICorrectionDataSourceNTRIPSettingsProxy_setMountPointRequestCallback(swigCPtr, this, IMountPointRequestCallbackProxy.getCPtr(mountPointRequestCallback), mountPointRequestCallback);
  }

  public void removeMountPointRequestCallback() {
    // Takes no argument, so the caller does not name the callback being removed.
    WelvavexSsiGnssJNI.ICorrectionDataSourceNTRIPSettingsProxy_removeMountPointRequestCallback(swigCPtr, this);
  }

  public String getUser() {
    return WelvavexSsiGnssJNI.ICorrectionDataSourceNTRIPSettingsProxy_getUser(swigCPtr, this);
  }

  public void setUser(String user) {
    WelvavexSsiGnssJNI.ICorrectionDataSourceNTRIPSettingsProxy_setUser(swigCPtr, this, user);
  }

  public String getPassword() {
    // Returns the password stored in the underlying object as a String.
    return WelvavexSsiGnssJNI.ICorrectionDataSourceNTRIPSettingsProxy_getPassword(swigCPtr, this);
  }

  public void setPassword(String password) {
    WelvavexSsiGnssJNI.ICorrectionDataSourceNTRIPSettingsProxy_setPassword(swigCPtr, this, password);
  }

  public String getMountPoint() {
    return WelvavexSsiGnssJNI.ICorrectionDataSourceNTRIPSettingsProxy_getMountPoint(swigCPtr, this);
  }

  public void setMountPoint(String mountPoint) {
    WelvavexSsiGnssJNI.ICorrectionDataSourceNTRIPSettingsProxy_setMountPoint(swigCPtr, this, mountPoint);
  }

}
