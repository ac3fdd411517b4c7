/*
 * Wraps a handle to an underlying Bluetooth base-station settings object and adds nothing to its
 * parent's operations. The constructor gives the parent an upcast handle. delete releases the
 * object once and then lets each parent level clear its own handle.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

/** Base station settings for a Bluetooth correction data source. */

public class ICorrectionDataSourceBluetoothBaseSettingsProxy extends ICorrectionDataSourceBluetoothSettingsProxy {
  /**
   * Handle for this class's view of the object; it is zero once deleted.
   */
  private long swigCPtr;

  protected ICorrectionDataSourceBluetoothBaseSettingsProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiGnssJNI.ICorrectionDataSourceBluetoothBaseSettingsProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ICorrectionDataSourceBluetoothBaseSettingsProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // Ownership is dropped before the release, so the parent's delete and any later call from
        // finalize skip the free.
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_ICorrectionDataSourceBluetoothBaseSettingsProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }
  public boolean equals(Object obj) {
    if (!(obj instanceof ICorrectionDataSourceBluetoothBaseSettingsProxy))
      return false;
    else
      return (((ICorrectionDataSourceBluetoothBaseSettingsProxy)obj).swigCPtr == swigCPtr) ? true : false;
  }
  
  public int hashCode() {
    return (int)swigCPtr;
  }
  
}
