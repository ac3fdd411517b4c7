/*
 * Wraps native NMEA Bluetooth output settings, which extend the general NMEA output settings
 * wrapper, and offers a static lookup that turns a base settings object into this type.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class INmeaBluetoothOutputSettingsProxy extends INmeaOutputSettingsProxy {
  private long swigCPtr;

  protected INmeaBluetoothOutputSettingsProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiGnssJNI.INmeaBluetoothOutputSettingsProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(INmeaBluetoothOutputSettingsProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_INmeaBluetoothOutputSettingsProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
    if (!(obj instanceof INmeaBluetoothOutputSettingsProxy))
      return false;
    return ((INmeaBluetoothOutputSettingsProxy) obj).swigCPtr == swigCPtr;
  }

  public int hashCode() {
    return (int) swigCPtr;
  }

  public static INmeaBluetoothOutputSettingsProxy getNmeaSerialOutputSettings(INmeaOutputSettingsProxy _base) {
    long cPtr = WelvavexSsiGnssJNI.INmeaBluetoothOutputSettingsProxy_getNmeaSerialOutputSettings(INmeaOutputSettingsProxy.getCPtr(_base), _base);
    // A zero address from native code yields null. Otherwise the new wrapper does not own the
    // object, so deleting the wrapper never frees native memory.
    return (cPtr == 0) ? null : new INmeaBluetoothOutputSettingsProxy(cPtr, false);
  }

}
