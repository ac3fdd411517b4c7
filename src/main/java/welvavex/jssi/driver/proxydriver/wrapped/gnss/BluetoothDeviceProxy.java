/*
 * Wraps a native Bluetooth device that has a name and an address, read through getters. It can be
 * created from two strings or copied from another device, and both ways own their native object.
 * clone() returns a wrapper that does not own its pointer.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class BluetoothDeviceProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected BluetoothDeviceProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(BluetoothDeviceProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  protected void finalize() {
    delete();
  }

  @SuppressWarnings("deprecation")
  public synchronized void delete() {
    // Only an owning wrapper frees native memory. Either way, the pointer is zeroed afterwards.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_BluetoothDeviceProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof BluetoothDeviceProxy) {
      // Two wrappers are equal only when they share a native address, even if their names and
      // addresses match.
      equal = (((BluetoothDeviceProxy) obj).swigCPtr == this.swigCPtr);
    }
    return equal;
  }

  @Override
public int hashCode() {
    return (int) swigCPtr;
  }

  @SuppressWarnings("deprecation")
public BluetoothDeviceProxy(String name, String address) {
    this(WelvavexSsiGnssJNI.new_BluetoothDeviceProxy__SWIG_0(name, address), true);
  }

  @SuppressWarnings("deprecation")
public BluetoothDeviceProxy(BluetoothDeviceProxy bluetoothDevice) {
    // The copy is made from the source's pointer. A null source sends pointer zero.
    this(WelvavexSsiGnssJNI.new_BluetoothDeviceProxy__SWIG_1(BluetoothDeviceProxy.getCPtr(bluetoothDevice), bluetoothDevice), true);
  }

  @SuppressWarnings("deprecation")
public String getName() {
    return WelvavexSsiGnssJNI.BluetoothDeviceProxy_getName(swigCPtr, this);
  }

  @SuppressWarnings("deprecation")
public String getAddress() {
    return WelvavexSsiGnssJNI.BluetoothDeviceProxy_getAddress(swigCPtr, this);
  }

  @Override
  @SuppressWarnings("deprecation")
public BluetoothDeviceProxy clone() {
    // The clone is created with ownership false, so calling delete() on it only zeroes its pointer
    // and frees nothing.
    return new BluetoothDeviceProxy(WelvavexSsiGnssJNI.BluetoothDeviceProxy_clone(swigCPtr, this), false);
  }

}
