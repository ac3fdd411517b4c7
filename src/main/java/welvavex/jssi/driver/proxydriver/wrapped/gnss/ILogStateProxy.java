/*
 * Wraps a native log-info object whose one reading, the log activity state, comes back from native
 * code as a number and is turned into a LogActivityStateProxy value by swigToEnum.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class ILogStateProxy extends ILogInfoProxy {
  private long swigCPtr;

  protected ILogStateProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiGnssJNI.ILogStateProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ILogStateProxy obj) {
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
        WelvavexSsiGnssJNI.delete_ILogStateProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
    if (!(obj instanceof ILogStateProxy))
      return false;
    return ((ILogStateProxy) obj).swigCPtr == swigCPtr;
  }

  public int hashCode() {
    // The cast keeps only the low 32 bits of the address, so 0x100000010 hashes to 16; equal
    // wrappers still share a hash because equals compares the full address.
    return (int) swigCPtr;
  }

  public LogActivityStateProxy getLogActivityState() {
	return LogActivityStateProxy.swigToEnum(WelvavexSsiGnssJNI.ILogStateProxy_getLogActivityState(swigCPtr, this));
  }

}
