/*
 * Wraps a native tilt-change listener. The no-argument constructor creates and owns a native
 * object and registers this Java object as its director, so a Java subclass that overrides
 * tiltChanged can handle native tilt notifications. Ownership is tracked in swigCMemOwn, which
 * delete checks before it frees anything. swigReleaseOwnership and swigTakeOwnership hand that
 * ownership back and forth.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

/**
 * This interface is used for receiving notifications (using swig_callback) about tilt changes.
 */
public class ITiltChangedListenerProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected ITiltChangedListenerProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ITiltChangedListenerProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_ITiltChangedListenerProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  /**
   * After this, delete and finalize only zero the pointer and leave the native listener in place.
   */
  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    WelvavexSsiTotalStationJNI.ITiltChangedListenerProxy_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    WelvavexSsiTotalStationJNI.ITiltChangedListenerProxy_change_ownership(this, swigCPtr, true);
  }

  @Override
  public boolean equals(Object other) {
    return other instanceof ITiltChangedListenerProxy && (((ITiltChangedListenerProxy) other).swigCPtr == this.swigCPtr);
  }

  @Override
  public int hashCode() {
    // Only the low 32 bits of the address count, so 0x100000010 and 0x200000010 both hash to 16.
    return (int)this.swigCPtr;
  }

  public void tiltChanged(TiltChangedEventProxy ev) {
    WelvavexSsiTotalStationJNI.ITiltChangedListenerProxy_tiltChanged(swigCPtr, this, TiltChangedEventProxy.getCPtr(ev), ev);
  }

  public ITiltChangedListenerProxy() {
    this(WelvavexSsiTotalStationJNI.new_ITiltChangedListenerProxy(), true);
    WelvavexSsiTotalStationJNI.ITiltChangedListenerProxy_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

}
