/*
 * Middle layer for Bluetooth correction settings. It wraps a handle, passes the upcast form to its
 * parent, and is extended by the base and rover settings proxies.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

/** Base class for Bluetooth GNSS correction data source settings. */

public class ICorrectionDataSourceBluetoothSettingsProxy extends ICorrectionDataSourceAdvancedProxy {
  private long swigCPtr;

  protected ICorrectionDataSourceBluetoothSettingsProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiGnssJNI.ICorrectionDataSourceBluetoothSettingsProxy_SWIGUpcast(cPtr), cMemoryOwn);
    // Each level keeps its own handle field, and getCPtr here returns this level's value, or 0 for
    // a null proxy.
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ICorrectionDataSourceBluetoothSettingsProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // When a subclass delete has already run, this flag is false and the object is not
        // released again.
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_ICorrectionDataSourceBluetoothSettingsProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }
  public boolean equals(Object obj) {
    if (!(obj instanceof ICorrectionDataSourceBluetoothSettingsProxy))
      return false;
    else
      return (((ICorrectionDataSourceBluetoothSettingsProxy)obj).swigCPtr == swigCPtr) ? true : false;
  }
  
  public int hashCode() {
    return (int)swigCPtr;
  }
  
}
