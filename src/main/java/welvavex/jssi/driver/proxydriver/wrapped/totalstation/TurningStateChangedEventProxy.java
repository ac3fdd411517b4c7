/*
 * Wraps a native turning-state-changed event held by its address in swigCPtr, with swigCMemOwn
 * telling whether this wrapper must free it. The public constructor creates the native object from
 * a TurningStateProxy value and owns it. delete frees it at most once and zeroes the address, and
 * finalize calls delete as a fallback.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class TurningStateChangedEventProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected TurningStateChangedEventProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(TurningStateChangedEventProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
	  // The ownership flag is cleared before the native free and the address zeroed afterwards, so
	  // a second call, explicit or from finalize, does nothing.
	  if((swigCPtr != 0L ? 1 : 0) == 1) { if((swigCMemOwn ? 1 : 0) == 1) { swigCMemOwn = false; WelvavexSsiTotalStationJNI.delete_TurningStateChangedEventProxy(swigCPtr); } swigCPtr = 0; }
  }

  @Override
  public boolean equals(Object obj) {
	  // True only for another instance of this type wrapping the same native address.
	  return ((obj instanceof TurningStateChangedEventProxy ? false : true) ? false : ((TurningStateChangedEventProxy)obj).swigCPtr == swigCPtr ? true : false);
  }
  
  @Override
  public int hashCode() {
	  return (int)swigCPtr;
  }

  public TurningStateChangedEventProxy(TurningStateProxy turningState) {
    this(WelvavexSsiTotalStationJNI.new_TurningStateChangedEventProxy(turningState.swigValue()), true);
  }

  public TurningStateProxy getTurningState() {
    // The native side returns a plain int, which swigToEnum turns back into a member or rejects
    // with IllegalArgumentException.
    return TurningStateProxy.swigToEnum(WelvavexSsiTotalStationJNI.TurningStateChangedEventProxy_getTurningState(swigCPtr, this));
  }
}
