/*
 * Wraps a native tilt-state-changed event that carries one TiltStateProxy, which crosses JNI as
 * the enum's int value in both directions. Native memory is released by delete, which frees only
 * an owned event and then clears the pointer so later calls do nothing.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class TiltStateChangedEventProxy {
  protected boolean swigCMemOwn;

  protected TiltStateChangedEventProxy(long cPtr, boolean cMemoryOwn)
  {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(TiltStateChangedEventProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_TiltStateChangedEventProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean equals(Object rhs)
  {
    return rhs instanceof TiltStateChangedEventProxy && ((TiltStateChangedEventProxy)rhs).swigCPtr == swigCPtr;
  }

  public int hashCode()
  {
    return (int)swigCPtr;
  }

  /**
   * A null tiltState throws NullPointerException from swigValue before any native call is made.
   */
  public TiltStateChangedEventProxy(TiltStateProxy tiltState) {
    this(WelvavexSsiTotalStationJNI.new_TiltStateChangedEventProxy(tiltState.swigValue()), true);
  }

  /**
   * An int from native code that matches no constant makes swigToEnum throw
   * IllegalArgumentException.
   */
  public TiltStateProxy getTiltState() {
    return TiltStateProxy.swigToEnum(WelvavexSsiTotalStationJNI.TiltStateChangedEventProxy_getTiltState(swigCPtr, this));
  }

  private long swigCPtr;

}
