/*
 * Wraps a native servo-focus turn-to feature, exposing its slope distance as a read-write value
 * through JNI calls on the held pointer. Instances come from
 * ITurnToFeatureProxy.getTurnToFeatureServoFocus, and the base class holds the upcast pointer
 * separately.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class ITurnToFeatureServoFocusProxy extends ITurnToFeatureProxy {
  private long swigCPtr;

  protected ITurnToFeatureServoFocusProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiTotalStationJNI.ITurnToFeatureServoFocusProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ITurnToFeatureServoFocusProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_ITurnToFeatureServoFocusProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    // This runs after this class's pointer is zeroed and the shared ownership flag cleared, so the
    // base only resets its own pointer.
    super.delete();
  }

  public boolean equals(Object obj) {
    // Equality is by native address, so two wrappers made for the same object compare equal.
    if (obj instanceof ITurnToFeatureServoFocusProxy) {
      return ((ITurnToFeatureServoFocusProxy)obj).swigCPtr == swigCPtr;
    }
    return false;
  }

  @Override
  public int hashCode() {
    return (int)swigCPtr;
  }

  public double getSlopeDistance() {
    return WelvavexSsiTotalStationJNI.ITurnToFeatureServoFocusProxy_getSlopeDistance(swigCPtr, this);
  }

  public void setSlopeDistance(double value) {
    WelvavexSsiTotalStationJNI.ITurnToFeatureServoFocusProxy_setSlopeDistance(swigCPtr, this, value);
  }

}
