/*
 * Wraps a native single-speed turn-to feature, exposing a read-write speed and a read-only maximum
 * speed through JNI calls on the held pointer. Instances come from
 * ITurnToFeatureProxy.getTurnToFeatureSpeed, which hands back non-owning wrappers, so delete on
 * those never frees the native object.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class ITurnToFeatureSpeedProxy extends ITurnToFeatureProxy {
  private long swigCPtr;

  protected ITurnToFeatureSpeedProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiTotalStationJNI.ITurnToFeatureSpeedProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ITurnToFeatureSpeedProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Runs delete at finalization. Because delete is synchronized and does nothing once the pointer
   * is zero, an earlier explicit call makes this a no-op.
   */
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_ITurnToFeatureSpeedProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
    if (obj instanceof ITurnToFeatureSpeedProxy) {
      return ((ITurnToFeatureSpeedProxy)obj).swigCPtr == swigCPtr;
    }
    return false;
  }

  @Override
  public int hashCode() {
    return (int)swigCPtr;
  }

  public double getSpeed() {
    return WelvavexSsiTotalStationJNI.ITurnToFeatureSpeedProxy_getSpeed(swigCPtr, this);
  }

  public void setSpeed(double value) {
    WelvavexSsiTotalStationJNI.ITurnToFeatureSpeedProxy_setSpeed(swigCPtr, this, value);
  }

  public double getMaximumSpeed() {
    return WelvavexSsiTotalStationJNI.ITurnToFeatureSpeedProxy_getMaximumSpeed(swigCPtr, this);
  }

}
