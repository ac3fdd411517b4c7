/*
 * Wraps a native tracking-observations listener so Java code can receive callbacks. The public
 * constructor creates an owned native object and connects it back to this instance, after which
 * native calls to observationTracked reach Java overrides. Ownership can be handed to or reclaimed
 * from the native side, and delete or finalization frees the native object only while it is owned.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class ITrackingObservationsListenerProxy {
  private long swigCPtr;

  protected boolean swigCMemOwn;

  protected ITrackingObservationsListenerProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ITrackingObservationsListenerProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      // Ownership is cleared before the native delete, so a repeated call, such as finalize after
      // an explicit delete, never frees twice.
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_ITrackingObservationsListenerProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  protected void swigDirectorDisconnect() {
    // With ownership cleared first, delete only zeroes the address and leaves the native object
    // alive.
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    WelvavexSsiTotalStationJNI.ITrackingObservationsListenerProxy_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    WelvavexSsiTotalStationJNI.ITrackingObservationsListenerProxy_change_ownership(this, swigCPtr, true);
  }

  public boolean equals(Object obj) {
    if (obj instanceof ITrackingObservationsListenerProxy) {
        ITrackingObservationsListenerProxy other = (ITrackingObservationsListenerProxy) obj;
        return other.swigCPtr == swigCPtr;
    }
    return false;
  }

  public int hashCode() {
      return (int)swigCPtr;
  }

  public void observationTracked(TrackingObservationsEventProxy event) {
    // The event's address, which is 0 for a null event, is passed together with the event object
    // itself.
    WelvavexSsiTotalStationJNI.ITrackingObservationsListenerProxy_observationTracked(swigCPtr, this, TrackingObservationsEventProxy.getCPtr(event), event);
  }

  public ITrackingObservationsListenerProxy() {
    this(WelvavexSsiTotalStationJNI.new_ITrackingObservationsListenerProxy(), true);
    // The connect call runs after this(...) has set the address and the ownership flag, so it
    // receives the newly created native object.
    WelvavexSsiTotalStationJNI.ITrackingObservationsListenerProxy_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

}
