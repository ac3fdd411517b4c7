/*
 * Lets Java code act as a native search-progress listener. The public constructor creates an owned
 * native listener and connects this Java object to it; ownership can later be passed to or taken
 * back from the native side.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class ISearchProgressListenerProxy {
   private long swigCPtr;
  protected boolean swigCMemOwn;

  protected ISearchProgressListenerProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ISearchProgressListenerProxy obj) {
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
        WelvavexSsiTotalStationJNI.delete_ISearchProgressListenerProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Clears ownership first, so the following delete only zeroes the address and leaves the native
   * object alive.
   */
  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  /**
   * Afterwards neither delete nor finalization frees the native object; the native layer is told
   * of the change as well.
   */
  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    WelvavexSsiTotalStationJNI.ISearchProgressListenerProxy_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    WelvavexSsiTotalStationJNI.ISearchProgressListenerProxy_change_ownership(this, swigCPtr, true);
  }

  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof ISearchProgressListenerProxy)
      equal = ((ISearchProgressListenerProxy)obj).swigCPtr == this.swigCPtr;
    return equal;
  }

  public int hashCode() {
    return (int) swigCPtr;
  }

  public void searchProgressChanged(SearchProgressEventProxy event) {
    // The event goes over as both address and Java object, keeping the event proxy reachable for
    // the duration of the native call.
    WelvavexSsiTotalStationJNI.ISearchProgressListenerProxy_searchProgressChanged(swigCPtr, this, SearchProgressEventProxy.getCPtr(event), event);
  }

  public ISearchProgressListenerProxy() {
    // Connecting must follow this(), which has already stored the new address and set ownership to
    // true.
    this(WelvavexSsiTotalStationJNI.new_ISearchProgressListenerProxy(), true);
    WelvavexSsiTotalStationJNI.ISearchProgressListenerProxy_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

}
