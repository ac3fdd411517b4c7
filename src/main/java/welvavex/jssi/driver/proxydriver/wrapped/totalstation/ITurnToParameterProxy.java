/*
 * Wraps a native turn-to parameter and is the base for the horizontal-angle, vertical-angle and
 * full-angle wrappers. getTurnToParameterType converts the native type code into a
 * TurnToParameterTypeProxy. The three static getters ask the native side to view a parameter as
 * one specific kind, and a 0 answer becomes null, so callers can try each getter in turn to find
 * which kind they hold. Any other answer is wrapped without ownership and shares the native object
 * with the argument.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class ITurnToParameterProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected ITurnToParameterProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ITurnToParameterProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Synchronized and idempotent: the pointer is zeroed on the first call, so later calls,
   * including the one from finalize, skip the native delete.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_ITurnToParameterProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean equals(Object obj) {
    if (obj instanceof ITurnToParameterProxy) {
      return ((ITurnToParameterProxy)obj).swigCPtr == swigCPtr;
    }
    return false;
  }

  @Override
  public int hashCode() {
    return (int)swigCPtr;
  }

  public TurnToParameterTypeProxy getTurnToParameterType() {
    return TurnToParameterTypeProxy.swigToEnum(WelvavexSsiTotalStationJNI.ITurnToParameterProxy_getTurnToParameterType(swigCPtr, this));
  }

  public static ITurnToParameterHorizontalAngleProxy getTurnToParameterHorizontalAngle(ITurnToParameterProxy parameter) {
    long cPtr = WelvavexSsiTotalStationJNI.ITurnToParameterProxy_getTurnToParameterHorizontalAngle(ITurnToParameterProxy.getCPtr(parameter), parameter);
    return (cPtr == 0) ? null : new ITurnToParameterHorizontalAngleProxy(cPtr, false);
  }

  public static ITurnToParameterVerticalAngleProxy getTurnToParameterVerticalAngle(ITurnToParameterProxy parameter) {
    long cPtr = WelvavexSsiTotalStationJNI.ITurnToParameterProxy_getTurnToParameterVerticalAngle(ITurnToParameterProxy.getCPtr(parameter), parameter);
    return (cPtr == 0) ? null : new ITurnToParameterVerticalAngleProxy(cPtr, false);
  }

  public static ITurnToParameterAngleProxy getTurnToParameterAngle(ITurnToParameterProxy parameter) {
    long cPtr = WelvavexSsiTotalStationJNI.ITurnToParameterProxy_getTurnToParameterAngle(ITurnToParameterProxy.getCPtr(parameter), parameter);
    return (cPtr == 0) ? null : new ITurnToParameterAngleProxy(cPtr, false);
  }

}
