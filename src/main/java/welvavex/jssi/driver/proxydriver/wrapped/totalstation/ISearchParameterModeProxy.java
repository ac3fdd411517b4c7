/*
 * A search parameter whose single setting is a SearchModeProxy, kept natively as an int and
 * converted to and from the enum on each call.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class ISearchParameterModeProxy extends ISearchParameterProxy {
  private long swigCPtr;

  protected ISearchParameterModeProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiTotalStationJNI.ISearchParameterModeProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ISearchParameterModeProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        // The native delete runs only for an owning handle; a borrowed handle just clears
        // swigCPtr.
        WelvavexSsiTotalStationJNI.delete_ISearchParameterModeProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object o) {
    return (o instanceof ISearchParameterModeProxy) && (((ISearchParameterModeProxy)o).swigCPtr == swigCPtr);
  }

  public int hashCode() {
    return (int)swigCPtr;
  }

  public SearchModeProxy getSearchMode() {
    // swigToEnum maps the native int back to its SearchModeProxy constant.
    return SearchModeProxy.swigToEnum(WelvavexSsiTotalStationJNI.ISearchParameterModeProxy_getSearchMode(swigCPtr, this));
  }

  public void setSearchMode(SearchModeProxy value) {
    // A null value throws NullPointerException at swigValue() before anything reaches the native
    // side.
    WelvavexSsiTotalStationJNI.ISearchParameterModeProxy_setSearchMode(swigCPtr, this, value.swigValue());
  }

}
