/*
 * Wraps a handle to direct IP base-station settings and adds only lifetime management and identity
 * to its parent. delete frees the object when this proxy owns it, zeroes the handle, then
 * continues up the chain.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

/** Base station settings for a direct IP correction data source. */

public class ICorrectionDataSourceDirectIPBaseSettingsProxy extends ICorrectionDataSourceDirectIPSettingsProxy {
  private long swigCPtr;

  protected ICorrectionDataSourceDirectIPBaseSettingsProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiGnssJNI.ICorrectionDataSourceDirectIPBaseSettingsProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ICorrectionDataSourceDirectIPBaseSettingsProxy obj) {
    // Returns 0 for a null proxy, so a null argument becomes a zero handle.
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_ICorrectionDataSourceDirectIPBaseSettingsProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }
  /**
   * Proxies are equal when they hold the same handle, so separate wrappers of one object compare
   * equal, as do two deleted ones.
   */
  public boolean equals(Object obj) {
    if (!(obj instanceof ICorrectionDataSourceDirectIPBaseSettingsProxy))
      return false;
    else
      return (((ICorrectionDataSourceDirectIPBaseSettingsProxy)obj).swigCPtr == swigCPtr) ? true : false;
  }
  
  public int hashCode() {
    return (int)swigCPtr;
  }
  
}
