/*
 * Java handle to a native vector of multi-track check id mode values. It holds the native pointer
 * and a flag saying whether this handle frees it. Elements are stored natively as ints: add sends
 * the constant's swigValue() and get converts the stored int back through
 * WelvavexMultiTrackCheckIdModeProxy.swigToEnum. Handles built through the protected constructor
 * with ownership false never free the vector.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class WelvavexMultiTrackCheckIdModeVector {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected WelvavexMultiTrackCheckIdModeVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Gives 0 for a null handle, so native code receives a null pointer.
   */
  protected static long getCPtr(WelvavexMultiTrackCheckIdModeVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings({"deprecation", "unchecked"})
  protected void finalize() {
    delete();
  }

  /**
   * The flag is cleared before the native free, so a second delete or a later finalize cannot free
   * the vector twice. The pointer is zeroed whether or not it was owned.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_WelvavexMultiTrackCheckIdModeVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Handles are equal when they wrap the same native pointer. After delete every handle holds 0,
   * so deleted handles compare equal.
   */
  public boolean equals(Object obj) {
    if (obj instanceof WelvavexMultiTrackCheckIdModeVector) return ((WelvavexMultiTrackCheckIdModeVector)obj).swigCPtr == this.swigCPtr;
    else return false;
  }

  public int hashCode() {
    return (int)this.swigCPtr;
  }

  public long size() {
    return WelvavexSsiTotalStationJNI.WelvavexMultiTrackCheckIdModeVector_size(swigCPtr, this);
  }

  public void add(WelvavexMultiTrackCheckIdModeProxy value) {
    // value must not be null, because its swigValue() is read.
    WelvavexSsiTotalStationJNI.WelvavexMultiTrackCheckIdModeVector_add(swigCPtr, this, value.swigValue());
  }

  public WelvavexMultiTrackCheckIdModeProxy get(int idx) {
    return WelvavexMultiTrackCheckIdModeProxy.swigToEnum(WelvavexSsiTotalStationJNI.WelvavexMultiTrackCheckIdModeVector_get(swigCPtr, this, idx));
  }

  /**
   * Creates a new native vector owned by this handle.
   */
  public WelvavexMultiTrackCheckIdModeVector() {
    this(WelvavexSsiTotalStationJNI.new_WelvavexMultiTrackCheckIdModeVector(), true);
  }

}
