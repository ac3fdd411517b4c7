/*
 * Wraps a handle to rover-side Bluetooth correction settings and forwards each accessor to
 * WelvavexSsiGnssJNI with both the handle and this proxy. It also takes part in the shared release
 * chain. It offers device discovery, reconnection, the device address and a base station index.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

/** Settings class for the rover station where correction data will be received via Bluetooth. */

public class ICorrectionDataSourceBluetoothRoverSettingsProxy extends ICorrectionDataSourceBluetoothSettingsProxy {
  private long swigCPtr;

  protected ICorrectionDataSourceBluetoothRoverSettingsProxy(long cPtr, boolean cMemoryOwn) {
    // The parent receives the handle converted to its own type, while this class keeps the
    // unconverted one; both refer to the same object.
    super(WelvavexSsiGnssJNI.ICorrectionDataSourceBluetoothRoverSettingsProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ICorrectionDataSourceBluetoothRoverSettingsProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // Cleared first, so the parent delete that runs next sees no ownership and skips the free,
        // and the object is released by this level alone.
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_ICorrectionDataSourceBluetoothRoverSettingsProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }
  public boolean equals(Object obj) {
    if (!(obj instanceof ICorrectionDataSourceBluetoothRoverSettingsProxy))
      return false;
    else
      return (((ICorrectionDataSourceBluetoothRoverSettingsProxy)obj).swigCPtr == swigCPtr) ? true : false;
  }
  
  public int hashCode() {
    // Keeps only the low 32 bits of the handle, so 0x100000010 hashes to 16; equal handles still
    // give equal hashes.
    return (int)swigCPtr;
  }
  
  public BluetoothDeviceListContainerProxy loadBluetoothDevices() {
    // Wrapped with ownership false, so deleting or finalizing the returned container never frees
    // the device list.
    return new BluetoothDeviceListContainerProxy(WelvavexSsiGnssJNI.ICorrectionDataSourceBluetoothRoverSettingsProxy_loadBluetoothDevices(swigCPtr, this), false);
  }

  public void reconnectBluetoothDevice() {
    WelvavexSsiGnssJNI.ICorrectionDataSourceBluetoothRoverSettingsProxy_reconnectBluetoothDevice(swigCPtr, this);
  }

  
  public String getBluetoothAddress() {
    return WelvavexSsiGnssJNI.ICorrectionDataSourceBluetoothRoverSettingsProxy_getBluetoothAddress(swigCPtr, this);
  }

  public void setBluetoothAddress(String btAddress) {
    WelvavexSsiGnssJNI.ICorrectionDataSourceBluetoothRoverSettingsProxy_setBluetoothAddress(swigCPtr, this, btAddress);
  }

  public short getBaseStationIndex() {
    return WelvavexSsiGnssJNI.ICorrectionDataSourceBluetoothRoverSettingsProxy_getBaseStationIndex(swigCPtr, this);
  }

  public void setBaseStationIndex(short baseStationIndex) {
    WelvavexSsiGnssJNI.ICorrectionDataSourceBluetoothRoverSettingsProxy_setBaseStationIndex(swigCPtr, this, baseStationIndex);
  }

}
