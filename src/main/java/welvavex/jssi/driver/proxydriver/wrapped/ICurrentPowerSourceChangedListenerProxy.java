/*
 * Wraps a native listener for power-source changes and links it to this Java instance through the
 * director calls. The no-arg constructor allocates and owns the native object before connecting
 * it. The ownership methods update swigCMemOwn and report the change to native code, which decides
 * whether delete() and finalize free anything.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class ICurrentPowerSourceChangedListenerProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public ICurrentPowerSourceChangedListenerProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(ICurrentPowerSourceChangedListenerProxy obj) {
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
        WelvavexSsiCommonJNI.delete_ICurrentPowerSourceChangedListenerProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  protected void swigDirectorDisconnect() {
    // Clearing ownership before delete() means the native destructor is skipped and only the Java
    // pointer is zeroed.
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    // After this, neither delete() nor finalize frees the native listener.
    swigCMemOwn = false;
    WelvavexSsiCommonJNI.ICurrentPowerSourceChangedListenerProxy_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    WelvavexSsiCommonJNI.ICurrentPowerSourceChangedListenerProxy_change_ownership(this, swigCPtr, true);
  }

  public boolean equals(Object obj) {
    return (obj instanceof ICurrentPowerSourceChangedListenerProxy) && (((ICurrentPowerSourceChangedListenerProxy) obj).swigCPtr == swigCPtr);
  }

  public int hashCode() {
    return (int) swigCPtr;
  }

  /**
   * The event is passed both as its address and as the object; a null event reaches native code as
   * address 0 through getCPtr.
   */
  public void onCurrentPowerSourceChanged(PowerSourceEventProxy value) {WelvavexSsiCommonJNI.ICurrentPowerSourceChangedListenerProxy_onCurrentPowerSourceChanged(swigCPtr, this, PowerSourceEventProxy.getCPtr(value), value);}

  public ICurrentPowerSourceChangedListenerProxy() {
    this(WelvavexSsiCommonJNI.new_ICurrentPowerSourceChangedListenerProxy(), true);
    // Must follow this(...) so the pointer and ownership flag passed to the connect call are
    // already set.
    WelvavexSsiCommonJNI.ICurrentPowerSourceChangedListenerProxy_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

}
