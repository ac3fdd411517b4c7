/*
 * The base wrapper for native positioning parameters. getType reports the parameter kind, and two
 * static helpers convert a base handle to the motion-state or rate subtype. Each helper returns
 * null when the native conversion yields zero, so callers can check getType first or test the
 * result for null.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class IPositioningParameterProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected IPositioningParameterProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    // Used both directly and through subclass constructors, which pass in an upcast address.
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IPositioningParameterProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_IPositioningParameterProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean equals(Object obj) {
    return (obj instanceof IPositioningParameterProxy) && (((IPositioningParameterProxy)obj).swigCPtr == this.swigCPtr);
  }

  public int hashCode() {
    return (int)swigCPtr;
  }

  public PositioningParameterTypeProxy getType() {
    // The native type code is mapped to the enum with swigToEnum.
    return PositioningParameterTypeProxy.swigToEnum(WelvavexSsiGnssJNI.IPositioningParameterProxy_getType(swigCPtr, this));
  }

  public static IPositioningParameterMotionStateProxy getPositioningParameterMotionState(IPositioningParameterProxy proxy) {
    long cPtr = WelvavexSsiGnssJNI.IPositioningParameterProxy_getPositioningParameterMotionState(IPositioningParameterProxy.getCPtr(proxy), proxy);
    // A null proxy passes address 0 to the native conversion. The result does not own the object,
    // so deleting it leaves the native parameter alive.
    return (cPtr == 0) ? null : new IPositioningParameterMotionStateProxy(cPtr, false);
  }

  public static IPositioningParameterRateProxy getPositioningParameterRate(IPositioningParameterProxy proxy) {
    long cPtr = WelvavexSsiGnssJNI.IPositioningParameterProxy_getPositioningParameterRate(IPositioningParameterProxy.getCPtr(proxy), proxy);
    // Works like the motion-state helper: zero gives null, and the wrapper is non-owning.
    return (cPtr == 0) ? null : new IPositioningParameterRateProxy(cPtr, false);
  }

}
