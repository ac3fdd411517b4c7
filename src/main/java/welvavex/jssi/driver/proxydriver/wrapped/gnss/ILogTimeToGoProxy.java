/*
 * Wraps a native log-info object with one time reading, which getTime returns as an int.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class ILogTimeToGoProxy extends ILogInfoProxy {
  private long swigCPtr;

  protected ILogTimeToGoProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiGnssJNI.ILogTimeToGoProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ILogTimeToGoProxy obj) {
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
        // Only a wrapper created as owner frees the native object, and the flag is cleared first
        // so repeated calls do not free it again.
        WelvavexSsiGnssJNI.delete_ILogTimeToGoProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
    if (!(obj instanceof ILogTimeToGoProxy))
      return false;
    return ((ILogTimeToGoProxy) obj).swigCPtr == swigCPtr;
  }

  public int hashCode() {
    return (int) swigCPtr;
  }

  public int getTime() {
	  return WelvavexSsiGnssJNI.ILogTimeToGoProxy_getTime(swigCPtr, this);
  }
}
