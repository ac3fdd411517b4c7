/*
 * Direct IP settings layer on the TCP settings proxy. It holds its own handle, passes the upcast
 * form to the parent and releases the object through the shared delete chain.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

/** Settings for a direct IP GNSS correction data source over TCP. */

public class ICorrectionDataSourceDirectIPSettingsProxy extends ICorrectionDataSourceTCPSettingsProxy {
  private long swigCPtr;

  protected ICorrectionDataSourceDirectIPSettingsProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiGnssJNI.ICorrectionDataSourceDirectIPSettingsProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ICorrectionDataSourceDirectIPSettingsProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Being synchronized, concurrent delete calls and the finalizer run one at a time on this proxy,
   * so the handle checks and clears cannot interleave.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_ICorrectionDataSourceDirectIPSettingsProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }
  public boolean equals(Object obj) {
    if (!(obj instanceof ICorrectionDataSourceDirectIPSettingsProxy))
      return false;
    else
      return (((ICorrectionDataSourceDirectIPSettingsProxy)obj).swigCPtr == swigCPtr) ? true : false;
  }
  
  public int hashCode() {
    return (int)swigCPtr;
  }
  
}
