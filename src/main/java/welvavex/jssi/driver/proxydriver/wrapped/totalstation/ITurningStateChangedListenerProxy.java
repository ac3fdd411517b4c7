/*
 * Bridges a turning-state listener between native code and Java. A listener made with the public
 * constructor owns a new native object that is connected back to this Java object, so overriding
 * onTurningStateChanged in a subclass lets Java receive the events. The swigReleaseOwnership and
 * swigTakeOwnership calls flip both the local flag and the native ownership, which decides whether
 * delete or finalize frees the native listener.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class ITurningStateChangedListenerProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected ITurningStateChangedListenerProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ITurningStateChangedListenerProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_ITurningStateChangedListenerProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Ownership is dropped before delete, so this path only forgets the pointer and never frees the
   * native listener.
   */
  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  /**
   * After release, delete and finalize no longer free the native listener; swigTakeOwnership
   * reverses this.
   */
  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    WelvavexSsiTotalStationJNI.ITurningStateChangedListenerProxy_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    WelvavexSsiTotalStationJNI.ITurningStateChangedListenerProxy_change_ownership(this, swigCPtr, true);
  }

  public boolean equals(Object obj) {
    if (obj instanceof ITurningStateChangedListenerProxy) {
      return ((ITurningStateChangedListenerProxy)obj).swigCPtr == swigCPtr;
    }
    return false;
  }

  @Override
  public int hashCode() {
    return (int)swigCPtr;
  }

  public void onTurningStateChanged(TurningStateChangedEventProxy proxy) {
    // A null event passes through getCPtr as pointer 0.
    WelvavexSsiTotalStationJNI.ITurningStateChangedListenerProxy_onTurningStateChanged(swigCPtr, this, TurningStateChangedEventProxy.getCPtr(proxy), proxy);
  }

  public ITurningStateChangedListenerProxy() {
    // The native listener is created owned (true), so delete frees it unless ownership is released
    // first.
    this(WelvavexSsiTotalStationJNI.new_ITurningStateChangedListenerProxy(), true);
    WelvavexSsiTotalStationJNI.ITurningStateChangedListenerProxy_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

}
