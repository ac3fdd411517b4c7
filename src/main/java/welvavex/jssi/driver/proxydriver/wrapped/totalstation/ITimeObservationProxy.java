/*
 * Wraps a native UTC time observation as a total-station observation. getTimeUtc returns its time
 * as a double read from native code.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

/**
 * This interface represents a UTC time measurement
 */
public class ITimeObservationProxy extends ITSObservationProxy {
  private long swigCPtr;

  protected ITimeObservationProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiTotalStationJNI.ITimeObservationProxy_SWIGUpcast(cPtr), cMemoryOwn);
    // Stores the derived address after super() has taken the upcast one, because Java requires the
    // super call to come first.
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ITimeObservationProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_ITimeObservationProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  @Override
  public boolean equals(Object other) {
    return other instanceof ITimeObservationProxy && (((ITimeObservationProxy) other).swigCPtr == this.swigCPtr);
  }

  @Override
  public int hashCode() {
    // Derived from the truncated address, so equal proxies share a hash.
    return (int)this.swigCPtr;
  }

  public double getTimeUtc() {
    return WelvavexSsiTotalStationJNI.ITimeObservationProxy_getTimeUtc(swigCPtr, this);
  }

}
