/*
 * Adds one getter, getEpoch, to IGNSSObservationProxy. It keeps its own native handle alongside
 * the converted handle stored by the base class.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class IEpochObservationProxy extends IGNSSObservationProxy {
  private long swigCPtr;

  protected IEpochObservationProxy(long cPtr, boolean cMemoryOwn) {
    // The upcast handle goes to the superclass, while swigCPtr keeps the unconverted address for
    // getEpoch.
    super(WelvavexSsiGnssJNI.IEpochObservationProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IEpochObservationProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_IEpochObservationProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    // Runs after the ownership flag has been cleared, so the base class sees the object as not
    // owned.
    super.delete();
  }

  public boolean equals(Object other) {
    return (other instanceof IEpochObservationProxy) && (((IEpochObservationProxy)other).swigCPtr == this.swigCPtr);
  }

  public int hashCode() {
    return (int)swigCPtr;
  }

  public int getEpoch() {
    return WelvavexSsiGnssJNI.IEpochObservationProxy_getEpoch(swigCPtr, this);
  }

}
