/*
 * Java handle to a native vector of parameter type values. It owns the native memory when created
 * through the public constructor. Elements cross JNI as ints: add sends swigValue() and get maps
 * the stored int back through TurnToParameterTypeProxy.swigToEnum.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class TurnToParameterTypeVector {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected TurnToParameterTypeVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Gives 0 for a null handle.
   */
  protected static long getCPtr(TurnToParameterTypeVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings({"deprecation", "unchecked"})
  protected void finalize() {
    delete();
  }

  /**
   * The flag is cleared before freeing, so the native vector is freed at most once even if delete
   * runs again from finalize.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_TurnToParameterTypeVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Equality is by native pointer, and hashCode truncates that pointer to an int, so the two stay
   * consistent.
   */
  public boolean equals(Object obj) {
    if (obj instanceof TurnToParameterTypeVector) return ((TurnToParameterTypeVector)obj).swigCPtr == this.swigCPtr;
    else return false;
  }

  public int hashCode() {
    return (int)this.swigCPtr;
  }

  public long size() {
    return WelvavexSsiTotalStationJNI.TurnToParameterTypeVector_size(swigCPtr, this);
  }

  public void add(TurnToParameterTypeProxy value) {
    WelvavexSsiTotalStationJNI.TurnToParameterTypeVector_add(swigCPtr, this, value.swigValue());
  }

  public TurnToParameterTypeProxy get(int idx) {
    // A stored value that matches no constant makes swigToEnum throw IllegalArgumentException.
    return TurnToParameterTypeProxy.swigToEnum(WelvavexSsiTotalStationJNI.TurnToParameterTypeVector_get(swigCPtr, this, idx));
  }

  /**
   * Creates a new native vector owned by this handle.
   */
  public TurnToParameterTypeVector() {
    this(WelvavexSsiTotalStationJNI.new_TurnToParameterTypeVector(), true);
  }

}
