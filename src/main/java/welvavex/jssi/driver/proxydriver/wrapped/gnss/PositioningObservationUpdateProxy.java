/*
 * Wraps a native positioning observation update behind the raw pointer in swigCPtr, and
 * swigCMemOwn decides whether delete frees it. The public constructor builds an owned native
 * update from an observation container, and getObservations returns a container wrapper that does
 * not own its memory.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class PositioningObservationUpdateProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected PositioningObservationUpdateProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(PositioningObservationUpdateProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * Repeat calls do nothing because swigCPtr is 0 after the first one, and that includes the call
   * from finalize. The owner flag is cleared before the native free.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_PositioningObservationUpdateProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean equals(Object other) {
     return 	(other instanceof PositioningObservationUpdateProxy) &&
			((PositioningObservationUpdateProxy) other).swigCPtr == this.swigCPtr;
  }

  public int hashCode() {
     return (int) this.swigCPtr;
  }
  public PositioningObservationUpdateProxy(GNSSObservationContainerProxy container) {
    this(WelvavexSsiGnssJNI.new_PositioningObservationUpdateProxy(GNSSObservationContainerProxy.getCPtr(container), container), true);
  }

  public GNSSObservationContainerProxy getObservations() {
    // Because of false here, calling delete on the returned container never frees native memory.
    return new GNSSObservationContainerProxy(WelvavexSsiGnssJNI.PositioningObservationUpdateProxy_getObservations(swigCPtr, this), false);
  }

}
