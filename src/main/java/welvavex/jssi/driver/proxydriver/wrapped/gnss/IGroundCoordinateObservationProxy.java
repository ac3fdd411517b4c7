/*
 * Holds a pointer to a native ground coordinate observation and adds only lifecycle and identity
 * handling to ICoordinateObservationProxy; the base downcaster getGroundCoordinateObservation
 * creates it with ownership false, so delete() then frees nothing.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

@SuppressWarnings("all")
public class IGroundCoordinateObservationProxy extends ICoordinateObservationProxy {
  private long swigCPtr;

  /**
   * The parent receives the pointer from the upcast call while this field keeps cPtr, so equals
   * and hashCode here compare the subclass pointer.
   */
  protected IGroundCoordinateObservationProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiGnssJNI.IGroundCoordinateObservationProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IGroundCoordinateObservationProxy obj) {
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
        WelvavexSsiGnssJNI.delete_IGroundCoordinateObservationProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  @Override
  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof IGroundCoordinateObservationProxy)
      equal = ((IGroundCoordinateObservationProxy)obj).swigCPtr == this.swigCPtr;
    return equal;
  }

  @Override
  public int hashCode() {
    return (int)swigCPtr;
  }

}
