/*
 * Wraps a native update that carries a GPRS NTRIP start status. The constructor sends the status
 * constant's integer to native code and owns the result, and getStatus maps the stored integer
 * back to a constant through swigToEnum.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class RTKConnectionStatusUpdateProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected RTKConnectionStatusUpdateProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(RTKConnectionStatusUpdateProxy obj) {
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
        WelvavexSsiGnssJNI.delete_RTKConnectionStatusUpdateProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean equals(Object other) {
     // Two wrappers are equal exactly when they hold the same native pointer, so an owning and a
     // non-owning wrapper of one object compare equal.
     return 	(other instanceof RTKConnectionStatusUpdateProxy) &&
			((RTKConnectionStatusUpdateProxy) other).swigCPtr == this.swigCPtr;
  }

  public int hashCode() {
     return (int) this.swigCPtr;
  }
  public RTKConnectionStatusUpdateProxy(GPRSNtripStartStatusProxy connectionStatus) {
    // connectionStatus must not be null, because swigValue() is called on it before the native
    // call.
    this(WelvavexSsiGnssJNI.new_RTKConnectionStatusUpdateProxy(connectionStatus.swigValue()), true);
  }

  public GPRSNtripStartStatusProxy getStatus() {
    return GPRSNtripStartStatusProxy.swigToEnum(WelvavexSsiGnssJNI.RTKConnectionStatusUpdateProxy_getStatus(swigCPtr, this));
  }

}
