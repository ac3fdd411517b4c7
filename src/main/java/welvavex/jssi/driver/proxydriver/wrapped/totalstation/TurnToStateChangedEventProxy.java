/*
 * Java handle to a native turn-to state change event that carries one TurnToStateProxy value. The
 * public constructor sends the state's integer across JNI and owns the resulting native object.
 * getTurnToState converts the stored integer back through TurnToStateProxy.swigToEnum.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class TurnToStateChangedEventProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected TurnToStateChangedEventProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Gives 0 for a null handle.
   */
  protected static long getCPtr(TurnToStateChangedEventProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings({"deprecation", "unchecked"})
  protected void finalize() {
    delete();
  }

  /**
   * The flag is cleared before freeing, so the native event is freed at most once.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_TurnToStateChangedEventProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Equality is by native pointer. hashCode uses the same pointer, truncated to int.
   */
  public boolean equals(Object obj) {
    if (obj instanceof TurnToStateChangedEventProxy) return ((TurnToStateChangedEventProxy)obj).swigCPtr == this.swigCPtr;
    else return false;
  }

  public int hashCode() {
    return (int)this.swigCPtr;
  }

  public TurnToStateChangedEventProxy(TurnToStateProxy state) {
    // state must not be null, because its swigValue() is read before the native call.
    this(WelvavexSsiTotalStationJNI.new_TurnToStateChangedEventProxy(state.swigValue()), true);
  }

  public TurnToStateProxy getTurnToState() {
    return TurnToStateProxy.swigToEnum(WelvavexSsiTotalStationJNI.TurnToStateChangedEventProxy_getTurnToState(swigCPtr, this));
  }

}
