/*
 * Lets Java code act as a native search-state listener. The public constructor creates and owns a
 * native listener and connects this Java object to it; the swig ownership methods move
 * responsibility for freeing between the Java and native sides.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class ISearchStateChangedListenerProxy {
   private long swigCPtr;
  /**
   * True while this proxy is responsible for freeing the native listener; cleared by delete,
   * disconnect and release.
   */
  protected boolean swigCMemOwn;

  protected ISearchStateChangedListenerProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ISearchStateChangedListenerProxy obj) {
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
        WelvavexSsiTotalStationJNI.delete_ISearchStateChangedListenerProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Ownership is cleared before delete runs, so disconnecting only forgets the address and never
   * frees the native listener.
   */
  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    WelvavexSsiTotalStationJNI.ISearchStateChangedListenerProxy_change_ownership(this, swigCPtr, false);
  }

  /**
   * Sets the flag in Java and informs the native layer, after which delete or finalization will
   * free the native listener.
   */
  public void swigTakeOwnership() {
    swigCMemOwn = true;
    WelvavexSsiTotalStationJNI.ISearchStateChangedListenerProxy_change_ownership(this, swigCPtr, true);
  }

  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof ISearchStateChangedListenerProxy)
      equal = ((ISearchStateChangedListenerProxy)obj).swigCPtr == this.swigCPtr;
    return equal;
  }

  public int hashCode() {
    return (int) swigCPtr;
  }

  public void searchStateChanged(SearchStateChangedEventProxy event) {
    // Passes the event as address and Java object together, so the event proxy stays reachable
    // while the native call runs.
    WelvavexSsiTotalStationJNI.ISearchStateChangedListenerProxy_searchStateChanged(swigCPtr, this, SearchStateChangedEventProxy.getCPtr(event), event);
  }

  public ISearchStateChangedListenerProxy() {
    // Creates the native listener owned by this proxy, then connects it to this Java object using
    // the address and flag this() just stored.
    this(WelvavexSsiTotalStationJNI.new_ISearchStateChangedListenerProxy(), true);
    WelvavexSsiTotalStationJNI.ISearchStateChangedListenerProxy_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

}
