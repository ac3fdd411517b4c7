/*
 * Internal GSM settings proxy that adds no accessors. It inherits the dial commands and listener
 * registration and only manages its own handle and release.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

/** Settings for an internal GSM GNSS correction data source. */

public class ICorrectionDataSourceGSMInternalSettingsProxy extends ICorrectionDataSourceGSMBaseSettingsProxy {
  private long swigCPtr;

  protected ICorrectionDataSourceGSMInternalSettingsProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiGnssJNI.ICorrectionDataSourceGSMInternalSettingsProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ICorrectionDataSourceGSMInternalSettingsProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        // Reached only when this proxy owns the object and still has a handle, so a second delete,
        // or a finalize after delete, does nothing here.
        WelvavexSsiGnssJNI.delete_ICorrectionDataSourceGSMInternalSettingsProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }
  public boolean equals(Object obj) {
    if (!(obj instanceof ICorrectionDataSourceGSMInternalSettingsProxy))
      return false;
    else
      return (((ICorrectionDataSourceGSMInternalSettingsProxy)obj).swigCPtr == swigCPtr) ? true : false;
  }
  
  public int hashCode() {
    return (int)swigCPtr;
  }
  
}
