/*
 * Wraps a native single-target search interface. getSsiSearch gets this view from a generic
 * interface proxy. Callers may register state listeners, query and create parameters, check
 * whether a target is supported, then call search with one ISearchParameterProxy and stop it with
 * cancelSearch. Every instance call passes swigCPtr and this to WelvavexSsiTotalStationJNI, so the
 * proxy stays reachable while native code runs. Created parameters and listed types come back as
 * caller-owned wrappers.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

import welvavex.jssi.driver.proxydriver.wrapped.ISsiInterfaceProxy;

public class ISsiSearchProxy extends ISsiInterfaceProxy {
  /**
   * Address of the native object as this type, distinct from the upcast address given to the
   * superclass.
   */
  private long swigCPtr;

  protected ISsiSearchProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiTotalStationJNI.ISsiSearchProxy_SWIGUpcast(cPtr), cMemoryOwn);
    // The superclass holds the upcast result; cPtr is kept here for this class's calls.
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ISsiSearchProxy obj) {
    // A null argument becomes 0, the value sent to native code for an absent proxy.
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    // If the proxy was never deleted explicitly, finalization releases an owned native object.
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // The flag is reset before freeing so that a second delete() cannot reach the native free.
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_ISsiSearchProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
    // Equality rests on the native address alone; any two deleted proxies compare equal.
    boolean equal = false;
    if (obj instanceof ISsiSearchProxy)
      equal = (((ISsiSearchProxy)obj).swigCPtr == this.swigCPtr);
    return equal;
  }

  public int hashCode() {
    // The cast drops the high 32 bits, e.g. 0x200000005 and 0x5 both give 5.
    return (int)swigCPtr;
  }

  public void addSearchStateChangedListener(ISearchStateChangedListenerProxy listener) {
    WelvavexSsiTotalStationJNI.ISsiSearchProxy_addSearchStateChangedListener(swigCPtr, this, ISearchStateChangedListenerProxy.getCPtr(listener), listener);
  }

  public void removeSearchStateChangedListener(ISearchStateChangedListenerProxy listener) {
    WelvavexSsiTotalStationJNI.ISsiSearchProxy_removeSearchStateChangedListener(swigCPtr, this, ISearchStateChangedListenerProxy.getCPtr(listener), listener);
  }

  public SearchStateProxy getSearchState() {
    // swigToEnum turns the int from native code into a SearchStateProxy constant.
    return SearchStateProxy.swigToEnum(WelvavexSsiTotalStationJNI.ISsiSearchProxy_getSearchState(swigCPtr, this));
  }

  public SearchParameterTypeVector listSupportedParameterTypes() {
    // The vector wrapper is created as owning its native list.
    return new SearchParameterTypeVector(WelvavexSsiTotalStationJNI.ISsiSearchProxy_listSupportedParameterTypes(swigCPtr, this), true);
  }

  public boolean isParameterSupported(SearchParameterTypeProxy parametertype) {
    // A null parametertype throws NullPointerException at swigValue() before the native call.
    return WelvavexSsiTotalStationJNI.ISsiSearchProxy_isParameterSupported(swigCPtr, this, parametertype.swigValue());
  }

  public ISearchParameterProxy createParameter(SearchParameterTypeProxy parametertype) {
    long cPtr = WelvavexSsiTotalStationJNI.ISsiSearchProxy_createParameter(swigCPtr, this, parametertype.swigValue());
    // Null when native code returns 0; otherwise a caller-owned parameter.
    return (cPtr == 0) ? null : new ISearchParameterProxy(cPtr, true);
  }

  public boolean isTargetSupported(ITargetProxy target) {
    // A null target is passed as pointer 0 with a null Java reference.
    return WelvavexSsiTotalStationJNI.ISsiSearchProxy_isTargetSupported(swigCPtr, this, ITargetProxy.getCPtr(target), target);
  }

  public void search(ISearchParameterProxy searchparameter) {
    // Takes a single parameter object, passed both as a pointer and as a Java reference; null
    // becomes 0.
    WelvavexSsiTotalStationJNI.ISsiSearchProxy_search(swigCPtr, this, ISearchParameterProxy.getCPtr(searchparameter), searchparameter);
  }

  public void cancelSearch() {
    WelvavexSsiTotalStationJNI.ISsiSearchProxy_cancelSearch(swigCPtr, this);
  }

  public static ISsiSearchProxy getSsiSearch(ISsiInterfaceProxy ssiinterface) {
    long cPtr = WelvavexSsiTotalStationJNI.ISsiSearchProxy_getSsiSearch(ISsiInterfaceProxy.getCPtr(ssiinterface), ssiinterface);
    // Returns null for a zero pointer; the non-owning wrapper never frees the native interface on
    // delete().
    return (cPtr == 0) ? null : new ISsiSearchProxy(cPtr, false);
  }
}
