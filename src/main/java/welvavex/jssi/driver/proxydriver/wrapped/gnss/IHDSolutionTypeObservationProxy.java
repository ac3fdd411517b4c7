/*
 * Wraps a native HD solution type observation and returns its solution type as an
 * HDSolutionTypeProxy, converting the native value with swigToEnum. It hands the base the pointer
 * from the upcast call, keeps its own pointer for the getter, and frees native memory in delete()
 * only when it owns it, which the base downcaster getHDSolutionTypeObservation does not grant.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

/**
 * Abstraction for HD solution type observation
 */
@SuppressWarnings("all")
public class IHDSolutionTypeObservationProxy extends IGNSSObservationProxy {
  private long swigCPtr;

  protected IHDSolutionTypeObservationProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiGnssJNI.IHDSolutionTypeObservationProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IHDSolutionTypeObservationProxy obj) {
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
        WelvavexSsiGnssJNI.delete_IHDSolutionTypeObservationProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  @Override
  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof IHDSolutionTypeObservationProxy)
      equal = ((IHDSolutionTypeObservationProxy)obj).swigCPtr == this.swigCPtr;
    return equal;
  }

  @Override
  public int hashCode() {
    return (int)swigCPtr;
  }

  /**
   *
   * @return HD solution type
   */
  public HDSolutionTypeProxy getHDSolutionType() {
    return HDSolutionTypeProxy.swigToEnum(WelvavexSsiGnssJNI.IHDSolutionTypeObservationProxy_getHDSolutionType(swigCPtr, this));
  }
}
