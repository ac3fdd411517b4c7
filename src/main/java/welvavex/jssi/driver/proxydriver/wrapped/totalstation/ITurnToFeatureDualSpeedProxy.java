/*
 * Wraps a native dual-speed turn-to feature, exposing its vertical and horizontal angle speeds as
 * read-write values and its maximum speed as read-only, each through a JNI call on the held
 * pointer. Instances come from ITurnToFeatureProxy.getTurnToFeatureDualSpeed. The base class keeps
 * a separate pointer obtained through the upcast call, and delete releases this class's pointer
 * before the base one.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class ITurnToFeatureDualSpeedProxy extends ITurnToFeatureProxy {
  private long swigCPtr;

  protected ITurnToFeatureDualSpeedProxy(long cPtr, boolean cMemoryOwn) {
    // The base receives the upcast result instead of cPtr, so the inherited native calls such as
    // getType get the base-class pointer while this class keeps cPtr for its own calls.
    super(WelvavexSsiTotalStationJNI.ITurnToFeatureDualSpeedProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ITurnToFeatureDualSpeedProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // The ownership flag is shared with the base and is cleared before the native delete, so
        // the super.delete call below only zeroes the base pointer and does not free the object a
        // second time.
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_ITurnToFeatureDualSpeedProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
    if (obj instanceof ITurnToFeatureDualSpeedProxy) {
      return ((ITurnToFeatureDualSpeedProxy)obj).swigCPtr == swigCPtr;
    }
    return false;
  }

  @Override
  public int hashCode() {
    return (int)swigCPtr;
  }

  public double getVerticalAngleSpeed() {
    return WelvavexSsiTotalStationJNI.ITurnToFeatureDualSpeedProxy_getVerticalAngleSpeed(swigCPtr, this);
  }

  public void setVerticalAngleSpeed(double value) {
    WelvavexSsiTotalStationJNI.ITurnToFeatureDualSpeedProxy_setVerticalAngleSpeed(swigCPtr, this, value);
  }

  public double getHorizontalAngleSpeed() {
    return WelvavexSsiTotalStationJNI.ITurnToFeatureDualSpeedProxy_getHorizontalAngleSpeed(swigCPtr, this);
  }

  public void setHorizontalAngleSpeed(double value) {
    WelvavexSsiTotalStationJNI.ITurnToFeatureDualSpeedProxy_setHorizontalAngleSpeed(swigCPtr, this, value);
  }

  public double getMaximumSpeed() {
    return WelvavexSsiTotalStationJNI.ITurnToFeatureDualSpeedProxy_getMaximumSpeed(swigCPtr, this);
  }

}
