/*
 * Wraps a native geoid undulation observation whose only value, the deviation, is read through the
 * JNI class with this class's pointer. delete() frees the native object once when owned, then lets
 * the base zero its own pointer; the base downcaster getGeoidUndulationObservation builds it
 * without ownership.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

/**
 * Abstraction for geoid undulation observation
 */
@SuppressWarnings("all")
public class IGeoidUndulationObservationProxy extends IGNSSObservationProxy {
  private long swigCPtr;

  protected IGeoidUndulationObservationProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiGnssJNI.IGeoidUndulationObservationProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  /**
   * A null argument maps to 0 instead of throwing.
   */
  protected static long getCPtr(IGeoidUndulationObservationProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  protected void finalize() {
    delete();
  }

  @Override
  public synchronized void delete() {
    // After delete() the pointer is 0, so a second call, such as from finalize(), does nothing
    // here.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_IGeoidUndulationObservationProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  @Override
  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof IGeoidUndulationObservationProxy)
      equal = ((IGeoidUndulationObservationProxy)obj).swigCPtr == this.swigCPtr;
    return equal;
  }

  @Override
  public int hashCode() {
    return (int)swigCPtr;
  }

  /**
   *
   * @return deviation
   */
  public double getDeviation() {
    return WelvavexSsiGnssJNI.IGeoidUndulationObservationProxy_getDeviation(swigCPtr, this);
  }
}
