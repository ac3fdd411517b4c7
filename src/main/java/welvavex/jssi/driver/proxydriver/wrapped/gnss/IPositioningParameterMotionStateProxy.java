/*
 * Wraps a native motion-state positioning parameter and reads and writes its MotionStateProxy
 * value as an integer code through WelvavexSsiGnssJNI. One way to obtain it is
 * IPositioningParameterProxy.getPositioningParameterMotionState, which returns a non-owning
 * wrapper.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class IPositioningParameterMotionStateProxy extends IPositioningParameterProxy {
  private long swigCPtr;

  protected IPositioningParameterMotionStateProxy(long cPtr, boolean cMemoryOwn) {
    // The base class keeps the upcast address while this level keeps cPtr.
    super(WelvavexSsiGnssJNI.IPositioningParameterMotionStateProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IPositioningParameterMotionStateProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_IPositioningParameterMotionStateProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    // This level's pointer is cleared first. The base then sees the ownership flag already false
    // and only zeroes its upcast pointer.
    super.delete();
  }

  public boolean equals(Object obj) {
    return (obj instanceof IPositioningParameterMotionStateProxy) && (((IPositioningParameterMotionStateProxy)obj).swigCPtr == this.swigCPtr);
  }

  public int hashCode() {
    return (int)swigCPtr;
  }

  public MotionStateProxy getState() {
    return MotionStateProxy.swigToEnum(WelvavexSsiGnssJNI.IPositioningParameterMotionStateProxy_getState(swigCPtr, this));
  }

  public void setState(MotionStateProxy states) {
    // A null argument throws a NullPointerException at swigValue, before any native call.
    WelvavexSsiGnssJNI.IPositioningParameterMotionStateProxy_setState(swigCPtr, this, states.swigValue());
  }

}
