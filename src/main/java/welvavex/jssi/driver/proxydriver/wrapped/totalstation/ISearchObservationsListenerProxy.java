/*
 * A listener handle: its public constructor creates a native object and links it to this Java
 * instance through director_connect, and observationSearch forwards an event to the native side.
 * swigReleaseOwnership and swigTakeOwnership hand ownership back and forth.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class ISearchObservationsListenerProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected ISearchObservationsListenerProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ISearchObservationsListenerProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_ISearchObservationsListenerProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  protected void swigDirectorDisconnect() {
    // Clearing ownership first means the delete below only zeroes swigCPtr and does not free the
    // native object.
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    // Both the Java flag and the native side are told, which keeps the two in step.
    WelvavexSsiTotalStationJNI.ISearchObservationsListenerProxy_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    WelvavexSsiTotalStationJNI.ISearchObservationsListenerProxy_change_ownership(this, swigCPtr, true);
  }

  public boolean equals(Object o) {
    return (o instanceof ISearchObservationsListenerProxy) && (((ISearchObservationsListenerProxy)o).swigCPtr == swigCPtr);
  }

  public int hashCode() {
    return (int)swigCPtr;
  }

  public void observationSearch(SearchObservationsEventProxy e) {
    // getCPtr(e) turns a null event into pointer 0.
    WelvavexSsiTotalStationJNI.ISearchObservationsListenerProxy_observationSearch(swigCPtr, this, SearchObservationsEventProxy.getCPtr(e), e);
  }

  public ISearchObservationsListenerProxy() {
    this(WelvavexSsiTotalStationJNI.new_ISearchObservationsListenerProxy(), true);
    // This call runs after this(...) has filled swigCPtr and swigCMemOwn, which it passes on.
    WelvavexSsiTotalStationJNI.ISearchObservationsListenerProxy_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

}
