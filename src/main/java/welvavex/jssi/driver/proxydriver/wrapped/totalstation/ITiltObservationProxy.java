/*
 * Wraps a native tilt observation as a kind of total-station observation. Its trunnion and
 * sighting values are read through native getters that use the derived address.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

/**
 * This interface is a tilt observation.
 */
public class ITiltObservationProxy extends ITSObservationProxy {
  private long swigCPtr;

  protected ITiltObservationProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiTotalStationJNI.ITiltObservationProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ITiltObservationProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      // swigCMemOwn is inherited; clearing it here means it is already false when super.delete()
      // runs.
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_ITiltObservationProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  @Override
  public boolean equals(Object other) {
    // Compares the derived addresses, so two wrappers around one native observation are equal.
    return other instanceof ITiltObservationProxy && (((ITiltObservationProxy) other).swigCPtr == this.swigCPtr);
  }

  @Override
  public int hashCode() {
    return (int)this.swigCPtr;
  }

  public double getTrunnion() {
    return WelvavexSsiTotalStationJNI.ITiltObservationProxy_getTrunnion(swigCPtr, this);
  }

  public double getSighting() {
    return WelvavexSsiTotalStationJNI.ITiltObservationProxy_getSighting(swigCPtr, this);
  }

}
