/*
 * Wraps a native search-parameter object behind a JNI address and an ownership flag, and hands out
 * more specific views of it. getSearchParameterType reads the parameter's kind through the native
 * layer. The static getters ask the native layer for one typed view of a given parameter and wrap
 * any non-zero result in a proxy that does not own it. After delete, every method passes address 0
 * to the native layer.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class ISearchParameterProxy {
   /**
    * Native address of the wrapped object; 0 means none or already released.
    */
   private long swigCPtr;
  /**
   * When true, delete frees the native object; subclasses clear it before their own free so this
   * class does not free the object a second time.
   */
  protected boolean swigCMemOwn;

  protected ISearchParameterProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ISearchParameterProxy obj) {
    // Yields 0 for null, so the static getters can pass a null parameter on without a
    // NullPointerException.
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * The ownership flag is cleared before the native free and the address zeroed afterwards, so a
   * second call, or the finalizer after an explicit call, does nothing; synchronized stops two
   * threads from freeing the same object.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_ISearchParameterProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof ISearchParameterProxy)
      equal = ((ISearchParameterProxy)obj).swigCPtr == this.swigCPtr;
    return equal;
  }

  public int hashCode() {
    // Keeps only the low 32 bits of the address, e.g. 0x1_0000_0010 hashes to 0x10; equal proxies
    // still get equal hashes.
    return (int) swigCPtr;
  }

  public SearchParameterTypeProxy getSearchParameterType() {
    // The native layer returns an int code, which swigToEnum maps to the matching enum constant.
    return SearchParameterTypeProxy.swigToEnum(WelvavexSsiTotalStationJNI.ISearchParameterProxy_getSearchParameterType(swigCPtr, this));
  }

  public static ISearchParameterRelativeAnglesProxy getSearchParameterRelativeAngles(ISearchParameterProxy iSearchParameter) {
    long cPtr = WelvavexSsiTotalStationJNI.ISearchParameterProxy_getSearchParameterRelativeAngles(getCPtr(iSearchParameter), iSearchParameter);
    // A zero address gives null; otherwise the proxy is built with ownership false, so deleting or
    // finalizing it never frees the native object.
    return (cPtr == 0) ? null : new ISearchParameterRelativeAnglesProxy(cPtr, false);
  }

  public static ISearchParameterAbsoluteAnglesProxy getSearchParameterAbsoluteAngles(ISearchParameterProxy iSearchParameter) {
    long cPtr = WelvavexSsiTotalStationJNI.ISearchParameterProxy_getSearchParameterAbsoluteAngles(getCPtr(iSearchParameter), iSearchParameter);
    return (cPtr == 0) ? null : new ISearchParameterAbsoluteAnglesProxy(cPtr, false);
  }

  public static ISearchParameterHorizontalAngleProxy getSearchParameterHorizontalAngle(ISearchParameterProxy iSearchParameter) {
    long cPtr = WelvavexSsiTotalStationJNI.ISearchParameterProxy_getSearchParameterHorizontalAngle(getCPtr(iSearchParameter), iSearchParameter);
    return (cPtr == 0) ? null : new ISearchParameterHorizontalAngleProxy(cPtr, false);
  }

  public static ISearchParameterTargetModeProxy getSearchParameterTargetMode(ISearchParameterProxy iSearchParameter) {
    long cPtr = WelvavexSsiTotalStationJNI.ISearchParameterProxy_getSearchParameterTargetMode(getCPtr(iSearchParameter), iSearchParameter);
    return (cPtr == 0) ? null : new ISearchParameterTargetModeProxy(cPtr, false);
  }

  public static ISearchParameterModeProxy getSearchParameterMode(ISearchParameterProxy iSearchParameter) {
    long cPtr = WelvavexSsiTotalStationJNI.ISearchParameterProxy_getSearchParameterMode(getCPtr(iSearchParameter), iSearchParameter);
    return (cPtr == 0) ? null : new ISearchParameterModeProxy(cPtr, false);
  }

  public static ISearchParameterViewProxy getSearchParameterView(ISearchParameterProxy iSearchParameter) {
    long cPtr = WelvavexSsiTotalStationJNI.ISearchParameterProxy_getSearchParameterView(getCPtr(iSearchParameter), iSearchParameter);
    return (cPtr == 0) ? null : new ISearchParameterViewProxy(cPtr, false);
  }

}
