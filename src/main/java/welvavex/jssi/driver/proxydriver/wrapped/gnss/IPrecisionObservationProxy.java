/*
 * Wraps a native precision observation, a subtype of IGNSSObservationProxy. It reports vertical
 * and horizontal precision as doubles read from native code on every call.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class IPrecisionObservationProxy extends IGNSSObservationProxy {
  private long swigCPtr;

  protected IPrecisionObservationProxy(long cPtr, boolean cMemoryOwn) {
    // The base class keeps the upcast address, and this level keeps cPtr for its own calls.
    super(WelvavexSsiGnssJNI.IPrecisionObservationProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IPrecisionObservationProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_IPrecisionObservationProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    // This level clears its ownership flag before freeing, so the base only zeroes its pointer.
    super.delete();
  }

  public boolean equals(Object obj) {
    return (obj instanceof IPrecisionObservationProxy) && (((IPrecisionObservationProxy)obj).swigCPtr == this.swigCPtr);
  }

  public int hashCode() {
    return (int)swigCPtr;
  }

  public double getVerticalPrecision() {
    // Nothing is cached; after delete the call passes address zero.
    return WelvavexSsiGnssJNI.IPrecisionObservationProxy_getVerticalPrecision(swigCPtr, this);
  }

  public double getHorizontalPrecision() {
    return WelvavexSsiGnssJNI.IPrecisionObservationProxy_getHorizontalPrecision(swigCPtr, this);
  }

}
