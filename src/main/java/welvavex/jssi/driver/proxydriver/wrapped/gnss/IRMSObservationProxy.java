/*
 * Wraps a native RMS observation, a subtype of IGNSSObservationProxy with a single RMS value read
 * from native code on every call.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class IRMSObservationProxy extends IGNSSObservationProxy {
  private long swigCPtr;

  protected IRMSObservationProxy(long cPtr, boolean cMemoryOwn) {
    // The base class keeps the upcast address while this level keeps cPtr.
    super(WelvavexSsiGnssJNI.IRMSObservationProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IRMSObservationProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_IRMSObservationProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    // The base sees the ownership flag already cleared and only zeroes its upcast pointer.
    super.delete();
  }

  public boolean equals(Object obj) {
    return (obj instanceof IRMSObservationProxy) && (((IRMSObservationProxy)obj).swigCPtr == this.swigCPtr);
  }

  public int hashCode() {
    return (int)swigCPtr;
  }

  public double getRMS() {
    // After delete this passes address zero to the native call.
    return WelvavexSsiGnssJNI.IRMSObservationProxy_getRMS(swigCPtr, this);
  }

}
