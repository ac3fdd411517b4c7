/*
 * Wraps a native turn-to parameter that carries a full set of spherical angles, read and written
 * as SphericalAnglesProxy objects through JNI. Instances come from
 * ITurnToParameterProxy.getTurnToParameterAngle. This class keeps its own pointer while the base
 * holds the upcast one, and delete frees this class's native object before the base pointer is
 * reset.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

import welvavex.jssi.driver.proxydriver.wrapped.SphericalAnglesProxy;

public class ITurnToParameterAngleProxy extends ITurnToParameterProxy {
  private long swigCPtr;

  protected ITurnToParameterAngleProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiTotalStationJNI.ITurnToParameterAngleProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ITurnToParameterAngleProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_ITurnToParameterAngleProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
    if (obj instanceof ITurnToParameterAngleProxy) {
      return ((ITurnToParameterAngleProxy)obj).swigCPtr == swigCPtr;
    }
    return false;
  }

  @Override
  public int hashCode() {
    return (int)swigCPtr;
  }

  public TurnToParameterTypeProxy getTurnToParameterType() {
    return TurnToParameterTypeProxy.swigToEnum(WelvavexSsiTotalStationJNI.ITurnToParameterAngleProxy_getTurnToParameterType(swigCPtr, this));
  }

  public SphericalAnglesProxy getAngles() {
    // The result is wrapped with ownership true, so the returned SphericalAnglesProxy is the one
    // that frees the native value it wraps.
    return new SphericalAnglesProxy(WelvavexSsiTotalStationJNI.ITurnToParameterAngleProxy_getAngles(swigCPtr, this), true);
  }

  public void setAngles(SphericalAnglesProxy value) {
    WelvavexSsiTotalStationJNI.ITurnToParameterAngleProxy_setAngles(swigCPtr, this, SphericalAnglesProxy.getCPtr(value), value);
  }

}
