/*
 * Wraps a native tilt-changed event reached through WelvavexSsiTotalStationJNI, built from a
 * LevelTiltProxy or copied from another event. Each instance holds the native address and an
 * ownership flag, and getTilt returns the tilt as a new wrapper that owns what native code hands
 * back.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class TiltChangedEventProxy {
  protected boolean swigCMemOwn;

  protected TiltChangedEventProxy(long cPtr, boolean cMemoryOwn)
  {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(TiltChangedEventProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * Synchronized, and it zeroes the pointer, so repeated or concurrent calls, including the one
   * from finalize, free an owned event at most once.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_TiltChangedEventProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean equals(Object rhs)
  {
    return rhs instanceof TiltChangedEventProxy && ((TiltChangedEventProxy)rhs).swigCPtr == swigCPtr;
  }

  public int hashCode()
  {
    return (int)swigCPtr;
  }

  public TiltChangedEventProxy(LevelTiltProxy tilt) {
    this(WelvavexSsiTotalStationJNI.new_TiltChangedEventProxy__SWIG_0(LevelTiltProxy.getCPtr(tilt), tilt), true);
  }

  public LevelTiltProxy getTilt() {
    return new LevelTiltProxy(WelvavexSsiTotalStationJNI.TiltChangedEventProxy_getTilt(swigCPtr, this), true);
  }

  public TiltChangedEventProxy(TiltChangedEventProxy arg0) {
    this(WelvavexSsiTotalStationJNI.new_TiltChangedEventProxy__SWIG_1(TiltChangedEventProxy.getCPtr(arg0), arg0), true);
  }

  private long swigCPtr;

}
