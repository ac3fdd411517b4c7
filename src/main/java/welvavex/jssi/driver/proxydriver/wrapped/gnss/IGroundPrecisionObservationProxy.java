/*
 * Holds a pointer to a native ground precision observation, adding only lifecycle and identity
 * handling to IPrecisionObservationProxy; getGroundPrecisionObservation in IGNSSObservationProxy
 * builds it without ownership.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

@SuppressWarnings("all")
public class IGroundPrecisionObservationProxy extends IPrecisionObservationProxy {
  private long swigCPtr;

  protected IGroundPrecisionObservationProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiGnssJNI.IGroundPrecisionObservationProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IGroundPrecisionObservationProxy obj) {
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
        // Ownership is given up before the native delete and before super.delete(), so the parent
        // sees the flag already false.
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_IGroundPrecisionObservationProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  @Override
  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof IGroundPrecisionObservationProxy)
      equal = ((IGroundPrecisionObservationProxy)obj).swigCPtr == this.swigCPtr;
    return equal;
  }

  @Override
  public int hashCode() {
    return (int)swigCPtr;
  }

}
