/*
 * Wraps a native internal Bluetooth link-parameter object that adds no members of its own, so only
 * base ILinkParameterProxy methods such as getType apply. The constructor gives the base an upcast
 * pointer and keeps the derived pointer here.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class ILinkParameterInternalBluetoothSettingsProxy extends ILinkParameterProxy {
  private long swigCPtr;
  
  protected ILinkParameterInternalBluetoothSettingsProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiGnssJNI.ILinkParameterInternalBluetoothSettingsProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }
  
  protected static long getCPtr(ILinkParameterInternalBluetoothSettingsProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  public synchronized void delete() {
    // When owned, this frees the object through the derived destructor. super.delete then sees the
    // cleared flag and only zeroes the base pointer.
    if(swigCPtr != 0) {
      if(swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_ILinkParameterInternalBluetoothSettingsProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }
  
  public boolean equals(Object obj) {
    if(obj instanceof ILinkParameterInternalBluetoothSettingsProxy)
    return ((ILinkParameterInternalBluetoothSettingsProxy) obj).swigCPtr == this.swigCPtr;
    else
    return false;
  }
  
  public int hashCode() {
    return (int) this.swigCPtr;
  }

  
}
