/*
 * Wraps a native turn-to parameter holding a single vertical angle, readable and writable as a
 * double through JNI on the held pointer. Instances come from
 * ITurnToParameterProxy.getTurnToParameterVerticalAngle without ownership, so their delete clears
 * both pointers without freeing the native object.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class ITurnToParameterVerticalAngleProxy extends ITurnToParameterProxy {
  private long swigCPtr;

  protected ITurnToParameterVerticalAngleProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiTotalStationJNI.ITurnToParameterVerticalAngleProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ITurnToParameterVerticalAngleProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_ITurnToParameterVerticalAngleProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
    // Matches only other vertical-angle wrappers and compares this class's pointer, not the upcast
    // one held by the base.
    if (obj instanceof ITurnToParameterVerticalAngleProxy) {
      return ((ITurnToParameterVerticalAngleProxy)obj).swigCPtr == swigCPtr;
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Truncates the address to its low 32 bits.
    return (int)swigCPtr;
  }

  public TurnToParameterTypeProxy getTurnToParameterType() {
    return TurnToParameterTypeProxy.swigToEnum(WelvavexSsiTotalStationJNI.ITurnToParameterVerticalAngleProxy_getTurnToParameterType(swigCPtr, this));
  }

  public double getVerticalAngle() {
    return WelvavexSsiTotalStationJNI.ITurnToParameterVerticalAngleProxy_getVerticalAngle(swigCPtr, this);
  }

  public void setVerticalAngle(double value) {
    WelvavexSsiTotalStationJNI.ITurnToParameterVerticalAngleProxy_setVerticalAngle(swigCPtr, this, value);
  }

}
