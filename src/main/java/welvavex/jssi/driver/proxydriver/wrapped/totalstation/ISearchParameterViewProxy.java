/*
 * Reads and sets the search view of a native search parameter, mapping the native int code to and
 * from a SearchViewProxy constant.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class ISearchParameterViewProxy extends ISearchParameterProxy {
   private long swigCPtr;

  protected ISearchParameterViewProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiTotalStationJNI.ISearchParameterViewProxy_SWIGUpcast(cPtr), cMemoryOwn);
    // Stored after the base constructor has kept the upcast address, so the view accessors use the
    // derived-type address.
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ISearchParameterViewProxy obj) {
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
        WelvavexSsiTotalStationJNI.delete_ISearchParameterViewProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    // Reached with ownership already cleared, so the base delete only zeroes its address and the
    // native object is freed at most once.
    super.delete();
  }

  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof ISearchParameterViewProxy)
      equal = ((ISearchParameterViewProxy)obj).swigCPtr == this.swigCPtr;
    return equal;
  }

  public int hashCode() {
    return (int) swigCPtr;
  }

  public SearchViewProxy getSearchView() {
    return SearchViewProxy.swigToEnum(WelvavexSsiTotalStationJNI.ISearchParameterViewProxy_getSearchView(swigCPtr, this));
  }

  public void setSearchView(SearchViewProxy searchView) {
    // swigValue is read first, so a null searchView fails with NullPointerException in Java.
    WelvavexSsiTotalStationJNI.ISearchParameterViewProxy_setSearchView(swigCPtr, this, searchView.swigValue());
  }

}
