/*
 * A listener for position updates whose native counterpart can call back into Java. The public
 * constructor creates a native listener owned by this wrapper and connects the two, so subclasses
 * can override onPositionUpdate. Ownership can be handed to the native side or taken back.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class IPositionListenerProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected IPositionListenerProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IPositionListenerProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_IPositionListenerProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  protected void swigDirectorDisconnect() {
    // Clearing ownership first makes delete only zero the address, without freeing the native
    // object.
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    // Java stops owning the object, and the native side is told so that it manages the lifetime
    // from now on.
    WelvavexSsiGnssJNI.IPositionListenerProxy_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    WelvavexSsiGnssJNI.IPositionListenerProxy_change_ownership(this, swigCPtr, true);
  }

  public boolean equals(Object obj) {
    return (obj instanceof IPositionListenerProxy) && (((IPositionListenerProxy)obj).swigCPtr == this.swigCPtr);
  }

  public int hashCode() {
    return (int)swigCPtr;
  }

  public void onPositionUpdate(PositioningObservationUpdateProxy update) {
    // A null update passes address 0 to the native call.
    WelvavexSsiGnssJNI.IPositionListenerProxy_onPositionUpdate(swigCPtr, this, PositioningObservationUpdateProxy.getCPtr(update), update);
  }

  public IPositionListenerProxy() {
    this(WelvavexSsiGnssJNI.new_IPositionListenerProxy(), true);
    // Runs after this(...) has stored the address and ownership flag, because connecting needs
    // both swigCPtr and swigCMemOwn.
    WelvavexSsiGnssJNI.IPositionListenerProxy_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

}
