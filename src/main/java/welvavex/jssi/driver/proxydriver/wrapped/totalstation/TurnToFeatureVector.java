/*
 * Java handle to a native vector of ITurnToFeatureProxy elements, with the same pointer and
 * ownership rules as the other vector handles. Unlike the enum vectors, elements are passed and
 * returned as native pointers, not as ints.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class TurnToFeatureVector {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected TurnToFeatureVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Gives 0 for a null handle.
   */
  protected static long getCPtr(TurnToFeatureVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings({"deprecation", "unchecked"})
  protected void finalize() {
    delete();
  }

  /**
   * The flag is cleared before freeing, so repeated delete or finalize frees the native vector at
   * most once.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_TurnToFeatureVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Equality and hashCode both depend only on the native pointer, so they stay consistent.
   */
  public boolean equals(Object obj) {
    if (obj instanceof TurnToFeatureVector) return ((TurnToFeatureVector)obj).swigCPtr == this.swigCPtr;
    else return false;
  }

  public int hashCode() {
    return (int)this.swigCPtr;
  }

  public long size() {
    return WelvavexSsiTotalStationJNI.TurnToFeatureVector_size(swigCPtr, this);
  }

  public void add(ITurnToFeatureProxy value) {
    // The element is passed as its native pointer, together with the Java object.
    WelvavexSsiTotalStationJNI.TurnToFeatureVector_add(swigCPtr, this, ITurnToFeatureProxy.getCPtr(value), value);
  }

  public ITurnToFeatureProxy get(int idx) {
    long cPtr = WelvavexSsiTotalStationJNI.TurnToFeatureVector_get(swigCPtr, this, idx);
    // A null native pointer becomes null. Otherwise the result is a non-owning handle, so deleting
    // it leaves the element's native memory alone.
    return (cPtr == 0) ? null : new ITurnToFeatureProxy(cPtr, false);
  }

  /**
   * Creates a new native vector owned by this handle.
   */
  public TurnToFeatureVector() {
    this(WelvavexSsiTotalStationJNI.new_TurnToFeatureVector(), true);
  }

}
