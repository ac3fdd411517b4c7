/*
 * Wraps a native list of Bluetooth devices. add() passes each device by its pointer, and get()
 * returns non-owning wrappers around element pointers. Only the list wrapper created by the public
 * constructor frees the native list on delete().
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class BluetoothDeviceVector {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected BluetoothDeviceVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(BluetoothDeviceVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  protected void finalize() {
    delete();
  }

  @SuppressWarnings("deprecation")
  public synchronized void delete() {
    // Zeroing the pointer after the native delete keeps later calls from freeing the list again.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_BluetoothDeviceVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof BluetoothDeviceVector) {
      equal = (((BluetoothDeviceVector) obj).swigCPtr == this.swigCPtr);
    }
    return equal;
  }

  @Override
public int hashCode() {
    return (int) swigCPtr;
  }

  @SuppressWarnings("deprecation")
public long size() {
    return WelvavexSsiGnssJNI.BluetoothDeviceVector_size(swigCPtr, this);
  }

  @SuppressWarnings("deprecation")
public void add(BluetoothDeviceProxy v) {
    // The device goes in by its native pointer. A null device sends pointer zero.
    WelvavexSsiGnssJNI.BluetoothDeviceVector_add(swigCPtr, this, BluetoothDeviceProxy.getCPtr(v), v);
  }

  @SuppressWarnings("deprecation")
public BluetoothDeviceProxy get(int index) {
    // The element comes back as a raw address owned by native code.
    long cPtr = WelvavexSsiGnssJNI.BluetoothDeviceVector_get(swigCPtr, this, index);
    // A zero address becomes null. Any other address gets a non-owning wrapper, so delete() on it
    // frees nothing.
    return (cPtr == 0) ? null : new BluetoothDeviceProxy(cPtr, false);
  }

  @SuppressWarnings("deprecation")
public BluetoothDeviceVector() {
    // The list is created empty by native code, and this wrapper owns it.
    this(WelvavexSsiGnssJNI.new_BluetoothDeviceVector(), true);
  }

}
