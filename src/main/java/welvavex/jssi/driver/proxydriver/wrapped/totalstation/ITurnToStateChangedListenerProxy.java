/*
 * Bridges a turn-to state listener between native code and Java. The public constructor creates an
 * owned native listener and connects this Java object to it, so a Java subclass can override
 * turnToStateChanged to receive events, while the base method forwards to the native
 * implementation. Ownership can be handed to the native side or taken back at run time, and delete
 * frees the native object only while this wrapper owns it.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class ITurnToStateChangedListenerProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected ITurnToStateChangedListenerProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ITurnToStateChangedListenerProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_ITurnToStateChangedListenerProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Clears ownership first so delete only zeroes the pointer and leaves the native listener alive.
   */
  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    WelvavexSsiTotalStationJNI.ITurnToStateChangedListenerProxy_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    WelvavexSsiTotalStationJNI.ITurnToStateChangedListenerProxy_change_ownership(this, swigCPtr, true);
  }

  public boolean equals(Object obj) {
    if (obj instanceof ITurnToStateChangedListenerProxy) {
      return ((ITurnToStateChangedListenerProxy)obj).swigCPtr == swigCPtr;
    }
    return false;
  }

  @Override
  public int hashCode() {
    return (int)swigCPtr;
  }

  public void turnToStateChanged(TurnToStateChangedEventProxy proxy) {
    WelvavexSsiTotalStationJNI.ITurnToStateChangedListenerProxy_turnToStateChanged(swigCPtr, this, TurnToStateChangedEventProxy.getCPtr(proxy), proxy);
  }

  public ITurnToStateChangedListenerProxy() {
    this(WelvavexSsiTotalStationJNI.new_ITurnToStateChangedListenerProxy(), true);
    // Runs after this(...) has set swigCPtr and swigCMemOwn, since the connect call passes both.
    WelvavexSsiTotalStationJNI.ITurnToStateChangedListenerProxy_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

}
