/*
 * Wraps a native multi-target search interface and forwards each instance call to
 * WelvavexSsiTotalStationJNI with swigCPtr and this. Passing this keeps the proxy reachable for
 * the length of the call. Use begins with getSsiMultiTargetSearch on a generic interface proxy.
 * Callers may then register state, observation and progress listeners, check and create search
 * parameters, start search with a SearchParameterVector and stop it with cancelSearch. Unlike
 * ISsiSearchProxy.search, which takes one parameter, this search takes a whole vector of
 * parameters.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

import welvavex.jssi.driver.proxydriver.wrapped.ISsiInterfaceProxy;

public class ISsiMultiTargetSearchProxy extends ISsiInterfaceProxy {
  /**
   * Native address of this type, separate from the upcast address the superclass keeps; zero after
   * delete().
   */
  private long swigCPtr;

  protected ISsiMultiTargetSearchProxy(long cPtr, boolean cMemoryOwn) {
    // The upcast address goes to the superclass while cPtr stays here for the calls this class
    // makes.
    super(WelvavexSsiTotalStationJNI.ISsiMultiTargetSearchProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ISsiMultiTargetSearchProxy obj) {
    // Maps null to 0, so callers can pass an absent proxy straight to a native call.
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    // Releases an owned native object during finalization if delete() was not already called.
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // Clearing ownership first means a repeated delete() skips the native free and only resets
        // the pointer.
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_ISsiMultiTargetSearchProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
    // Equality compares native addresses only, so deleted proxies, all holding 0, compare equal.
    boolean equal = false;
    if (obj instanceof ISsiMultiTargetSearchProxy)
      equal = (((ISsiMultiTargetSearchProxy)obj).swigCPtr == this.swigCPtr);
    return equal;
  }

  public int hashCode() {
    // Truncates to the low 32 bits, so distinct pointers can collide but equal pointers always
    // match.
    return (int)swigCPtr;
  }

  public void addSearchStateChangedListener(ISearchStateChangedListenerProxy listener) {
    // Each listener kind has its own add and remove pair; a null listener reaches the native side
    // as 0.
    WelvavexSsiTotalStationJNI.ISsiMultiTargetSearchProxy_addSearchStateChangedListener(swigCPtr, this, ISearchStateChangedListenerProxy.getCPtr(listener), listener);
  }

  public void removeSearchStateChangedListener(ISearchStateChangedListenerProxy listener) {
    WelvavexSsiTotalStationJNI.ISsiMultiTargetSearchProxy_removeSearchStateChangedListener(swigCPtr, this, ISearchStateChangedListenerProxy.getCPtr(listener), listener);
  }

  public void addSearchObservationsListener(ISearchObservationsListenerProxy listener) {
    WelvavexSsiTotalStationJNI.ISsiMultiTargetSearchProxy_addSearchObservationsListener(swigCPtr, this, ISearchObservationsListenerProxy.getCPtr(listener), listener);
  }

  public void removeSearchObservationsListener(ISearchObservationsListenerProxy listener) {
    WelvavexSsiTotalStationJNI.ISsiMultiTargetSearchProxy_removeSearchObservationsListener(swigCPtr, this, ISearchObservationsListenerProxy.getCPtr(listener), listener);
  }

  public void addSearchProgressListener(ISearchProgressListenerProxy listener) {
    WelvavexSsiTotalStationJNI.ISsiMultiTargetSearchProxy_addSearchProgressListener(swigCPtr, this, ISearchProgressListenerProxy.getCPtr(listener), listener);
  }

  public void removeSearchProgressListener(ISearchProgressListenerProxy listener) {
    WelvavexSsiTotalStationJNI.ISsiMultiTargetSearchProxy_removeSearchProgressListener(swigCPtr, this, ISearchProgressListenerProxy.getCPtr(listener), listener);
  }

  public SearchStateProxy getSearchState() {
    // The int from the native side is converted back to a SearchStateProxy constant by swigToEnum.
    return SearchStateProxy.swigToEnum(WelvavexSsiTotalStationJNI.ISsiMultiTargetSearchProxy_getSearchState(swigCPtr, this));
  }

  public SearchParameterTypeVector listSupportedSearchParameterTypes() {
    return new SearchParameterTypeVector(WelvavexSsiTotalStationJNI.ISsiMultiTargetSearchProxy_listSupportedSearchParameterTypes(swigCPtr, this), true);
  }

  public boolean isSearchParameterSupported(SearchParameterTypeProxy parametertype) {
    // A null parametertype fails with NullPointerException at swigValue() before the native call.
    return WelvavexSsiTotalStationJNI.ISsiMultiTargetSearchProxy_isSearchParameterSupported(swigCPtr, this, parametertype.swigValue());
  }

  public ISearchParameterProxy createParameter(SearchParameterTypeProxy parametertype) {
    long cPtr = WelvavexSsiTotalStationJNI.ISsiMultiTargetSearchProxy_createParameter(swigCPtr, this, parametertype.swigValue());
    // Null when the native factory returns 0, otherwise a caller-owned parameter wrapper.
    return (cPtr == 0) ? null : new ISearchParameterProxy(cPtr, true);
  }

  public void search(SearchParameterVector searchparameter) {
    // The vector is passed both as a pointer and as a Java reference; a null vector sends 0.
    WelvavexSsiTotalStationJNI.ISsiMultiTargetSearchProxy_search(swigCPtr, this, SearchParameterVector.getCPtr(searchparameter), searchparameter);
  }

  public void cancelSearch() {
    WelvavexSsiTotalStationJNI.ISsiMultiTargetSearchProxy_cancelSearch(swigCPtr, this);
  }

  public static ISsiMultiTargetSearchProxy getSsiMultiTargetSearch(ISsiInterfaceProxy ssiinterface) {
    long cPtr = WelvavexSsiTotalStationJNI.ISsiMultiTargetSearchProxy_getSsiMultiTargetSearch(ISsiInterfaceProxy.getCPtr(ssiinterface), ssiinterface);
    // Returns null for a zero pointer. The wrapper does not own the native object, so deleting it
    // never frees that object.
    return (cPtr == 0) ? null : new ISsiMultiTargetSearchProxy(cPtr, false);
  }
}
