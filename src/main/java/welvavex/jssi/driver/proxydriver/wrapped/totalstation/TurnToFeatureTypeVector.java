/*
 * Java handle to a native vector of feature type values, holding the native pointer and a flag
 * that says whether this handle owns it. Elements cross JNI as plain ints: add sends swigValue()
 * and get turns the stored int back into a constant through TurnToFeatureTypeProxy.swigToEnum.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class TurnToFeatureTypeVector {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected TurnToFeatureTypeVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Gives 0 for a null handle, so native code receives a null pointer.
   */
  protected static long getCPtr(TurnToFeatureTypeVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings({"deprecation", "unchecked"})
  protected void finalize() {
    delete();
  }

  /**
   * The ownership flag is cleared before the native free, so a later delete or finalize cannot
   * free the vector again. The pointer is zeroed even when the handle does not own it.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_TurnToFeatureTypeVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Handles are equal when they wrap the same native pointer. Two deleted handles both hold 0 and
   * so compare equal.
   */
  public boolean equals(Object obj) {
    if (obj instanceof TurnToFeatureTypeVector) return ((TurnToFeatureTypeVector)obj).swigCPtr == this.swigCPtr;
    else return false;
  }

  public int hashCode() {
    return (int)this.swigCPtr;
  }

  public long size() {
    return WelvavexSsiTotalStationJNI.TurnToFeatureTypeVector_size(swigCPtr, this);
  }

  public void add(TurnToFeatureTypeProxy value) {
    WelvavexSsiTotalStationJNI.TurnToFeatureTypeVector_add(swigCPtr, this, value.swigValue());
  }

  public TurnToFeatureTypeProxy get(int idx) {
    return TurnToFeatureTypeProxy.swigToEnum(WelvavexSsiTotalStationJNI.TurnToFeatureTypeVector_get(swigCPtr, this, idx));
  }

  /**
   * Creates a new native vector owned by this handle.
   */
  public TurnToFeatureTypeVector() {
    this(WelvavexSsiTotalStationJNI.new_TurnToFeatureTypeVector(), true);
  }

}
