/*
 * Wraps a native log-info object with a single time reading, which getTime returns as a long.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class ILogTimeProxy extends ILogInfoProxy {
  private long swigCPtr;

  protected ILogTimeProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiGnssJNI.ILogTimeProxy_SWIGUpcast(cPtr), cMemoryOwn);
    // Keeps the unconverted address for this class's own native calls.
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ILogTimeProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    // finalize leads into delete, so a wrapper the collector reclaims still frees the native
    // object when it owns it.
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_ILogTimeProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
    if (!(obj instanceof ILogTimeProxy))
      return false;
    return ((ILogTimeProxy) obj).swigCPtr == swigCPtr;
  }

  public int hashCode() {
    return (int) swigCPtr;
  }

  public long getTime() {
	  return WelvavexSsiGnssJNI.ILogTimeProxy_getTime(swigCPtr, this);
  }
}
