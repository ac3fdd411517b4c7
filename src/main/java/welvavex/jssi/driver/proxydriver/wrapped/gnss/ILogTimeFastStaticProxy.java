/*
 * Wraps a native log-info object holding three time readings, named 4SV, 5SV and 6SV in the
 * getters. Each getter passes the address and this object to its own native call, and nothing is
 * cached on the Java side.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class ILogTimeFastStaticProxy extends ILogInfoProxy {
  private long swigCPtr;

  protected ILogTimeFastStaticProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiGnssJNI.ILogTimeFastStaticProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ILogTimeFastStaticProxy obj) {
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
        WelvavexSsiGnssJNI.delete_ILogTimeFastStaticProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
    if (!(obj instanceof ILogTimeFastStaticProxy))
      return false;
    return ((ILogTimeFastStaticProxy) obj).swigCPtr == swigCPtr;
  }

  public int hashCode() {
    // The hash is the low 32 bits of the native address, so two wrappers of one native object hash
    // alike.
    return (int) swigCPtr;
  }

  public long getTime4SV() {
	  return WelvavexSsiGnssJNI.ILogTimeFastStaticProxy_getTime4SV(swigCPtr, this);
  }

  public long getTime5SV() {
	  return WelvavexSsiGnssJNI.ILogTimeFastStaticProxy_getTime5SV(swigCPtr, this);
  }

  public long getTime6SV() {
	  return WelvavexSsiGnssJNI.ILogTimeFastStaticProxy_getTime6SV(swigCPtr, this);
  }
}
