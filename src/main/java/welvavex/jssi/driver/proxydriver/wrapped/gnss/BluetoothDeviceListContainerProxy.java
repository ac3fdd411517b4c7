/*
 * Wraps a native container of Bluetooth devices. It can be built empty, from a
 * BluetoothDeviceVector, or as a copy of another container. Devices are added by passing their
 * native pointers, and getList() hands the contents back as a vector wrapper. Each public
 * constructor owns its native object, and delete() frees it once.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class BluetoothDeviceListContainerProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected BluetoothDeviceListContainerProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(BluetoothDeviceListContainerProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  protected void finalize() {
    delete();
  }

  @SuppressWarnings("deprecation")
  public synchronized void delete() {
    // The zero check makes a second delete() harmless.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_BluetoothDeviceListContainerProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof BluetoothDeviceListContainerProxy) {
      equal = (((BluetoothDeviceListContainerProxy) obj).swigCPtr == this.swigCPtr);
    }
    return equal;
  }

  @Override
public int hashCode() {
    return (int) swigCPtr;
  }

  @SuppressWarnings("deprecation")
public BluetoothDeviceListContainerProxy(BluetoothDeviceVector bluetoothDeviceList) {
    // The vector is passed by its native pointer. A null vector sends pointer zero.
    this(WelvavexSsiGnssJNI.new_BluetoothDeviceListContainerProxy__SWIG_0(BluetoothDeviceVector.getCPtr(bluetoothDeviceList), bluetoothDeviceList), true);
  }

  @SuppressWarnings("deprecation")
public BluetoothDeviceListContainerProxy() {
    this(WelvavexSsiGnssJNI.new_BluetoothDeviceListContainerProxy__SWIG_1(), true);
  }

  @SuppressWarnings("deprecation")
public BluetoothDeviceVector getList() {
    // The returned wrapper is marked as owner, so delete() or finalization of that vector frees
    // this native pointer. Each call creates a new owning wrapper.
    return new BluetoothDeviceVector(WelvavexSsiGnssJNI.BluetoothDeviceListContainerProxy_getList(swigCPtr, this), true);
  }

  @SuppressWarnings("deprecation")
public BluetoothDeviceListContainerProxy(BluetoothDeviceListContainerProxy bluetoothDeviceListContainer) {
    // The copy is made from the source container's pointer. A null source sends pointer zero.
    this(WelvavexSsiGnssJNI.new_BluetoothDeviceListContainerProxy__SWIG_2(BluetoothDeviceListContainerProxy.getCPtr(bluetoothDeviceListContainer), bluetoothDeviceListContainer), true);
  }

  @SuppressWarnings("deprecation")
public void addBluetoothDevice(BluetoothDeviceProxy bluetoothDevice) {
    // Only the device's pointer is passed. The device wrapper's ownership flag is not changed by
    // the call.
    WelvavexSsiGnssJNI.BluetoothDeviceListContainerProxy_addBluetoothDevice(swigCPtr, this, BluetoothDeviceProxy.getCPtr(bluetoothDevice), bluetoothDevice);
  }

  @SuppressWarnings("deprecation")
public void clearBluetoothDeviceList() {
    // Affects only the native container. Vector wrappers obtained earlier from getList() keep
    // their own pointers.
    WelvavexSsiGnssJNI.BluetoothDeviceListContainerProxy_clearBluetoothDeviceList(swigCPtr, this);
  }

}
