/*
 * Wraps a native coordinate observation and returns its coordinates as a CoordinatesProxy.
 * Deletion clears this level's pointer, freeing the native object only when owned, and then defers
 * to IGNSSObservationProxy.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class ICoordinateObservationProxy extends IGNSSObservationProxy {
  private long swigCPtr;

  protected ICoordinateObservationProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiGnssJNI.ICoordinateObservationProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ICoordinateObservationProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  protected void finalize() {
    delete();
  }

  @Override
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_ICoordinateObservationProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  @Override
  public boolean equals(Object obj) {
    if (!(obj instanceof ICoordinateObservationProxy)) return false;
    return ((ICoordinateObservationProxy)obj).swigCPtr == swigCPtr;
  }

  @Override
  public int hashCode() {
    return (int)swigCPtr;
  }

  public CoordinatesProxy getCoordinates() {
    // The returned wrapper is marked as owner, so its delete or finalize frees the native
    // coordinates it points to, unlike the non-owning wrapper from the base-settings getter.
    return new CoordinatesProxy(WelvavexSsiGnssJNI.ICoordinateObservationProxy_getCoordinates(swigCPtr, this), true);
  }

}
