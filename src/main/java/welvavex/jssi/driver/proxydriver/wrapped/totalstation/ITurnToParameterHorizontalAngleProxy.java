/*
 * Wraps a native turn-to parameter holding a single horizontal angle, readable and writable as a
 * double through JNI on the held pointer. Instances come from
 * ITurnToParameterProxy.getTurnToParameterHorizontalAngle as non-owning views.
 * getTurnToParameterType here calls the horizontal-angle variant of the native type query, so it
 * hides the base method instead of delegating to it.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class ITurnToParameterHorizontalAngleProxy extends ITurnToParameterProxy {
  private long swigCPtr;

  protected ITurnToParameterHorizontalAngleProxy(long cPtr, boolean cMemoryOwn) {
    // The upcast pointer goes to the base, which uses it for its own native calls, while cPtr
    // stays here for the horizontal-angle ones.
    super(WelvavexSsiTotalStationJNI.ITurnToParameterHorizontalAngleProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ITurnToParameterHorizontalAngleProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_ITurnToParameterHorizontalAngleProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
    if (obj instanceof ITurnToParameterHorizontalAngleProxy) {
      return ((ITurnToParameterHorizontalAngleProxy)obj).swigCPtr == swigCPtr;
    }
    return false;
  }

  @Override
  public int hashCode() {
    return (int)swigCPtr;
  }

  public TurnToParameterTypeProxy getTurnToParameterType() {
    return TurnToParameterTypeProxy.swigToEnum(WelvavexSsiTotalStationJNI.ITurnToParameterHorizontalAngleProxy_getTurnToParameterType(swigCPtr, this));
  }

  public double getHorizontalAngle() {
    return WelvavexSsiTotalStationJNI.ITurnToParameterHorizontalAngleProxy_getHorizontalAngle(swigCPtr, this);
  }

  public void setHorizontalAngle(double value) {
    WelvavexSsiTotalStationJNI.ITurnToParameterHorizontalAngleProxy_setHorizontalAngle(swigCPtr, this, value);
  }

}
