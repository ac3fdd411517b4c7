/*
 * Wraps a native vector of target-aiming parameter types through a stored native pointer, with
 * every operation done by a JNI call. Elements cross the boundary as integers, using swigValue
 * going in and swigToEnum coming out. delete frees the native vector only when this object owns
 * it, and finalize calls delete.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class TargetAimingParameterTypeVector {
  /**
   * True when this wrapper is responsible for freeing the native vector.
   */
  protected boolean swigCMemOwn;

  private long swigCPtr;

  protected TargetAimingParameterTypeVector(long cPtr, boolean cMemoryOwn) {
    this.swigCMemOwn = cMemoryOwn;
    this.swigCPtr = cPtr;
  }

  protected static long getCPtr(TargetAimingParameterTypeVector obj) {
    return obj == null ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    // The pointer is zeroed afterward, so a second delete or a finalize does nothing.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // Ownership is cleared before the native free, so the vector is released only once.
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_TargetAimingParameterTypeVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean equals(Object obj) {
    // Two wrappers are equal when they hold the same native pointer.
    return obj instanceof TargetAimingParameterTypeVector && ((TargetAimingParameterTypeVector) obj).swigCPtr == swigCPtr;
  }

  public int hashCode() {
    return (int) swigCPtr;
  }

  public long size() {
    return WelvavexSsiTotalStationJNI.TargetAimingParameterTypeVector_size(swigCPtr, this);
  }

  public void add(TargetAimingParameterTypeProxy x) {
    WelvavexSsiTotalStationJNI.TargetAimingParameterTypeVector_add(swigCPtr, this, x.swigValue());
  }

  public TargetAimingParameterTypeProxy get(int i) {
    // An integer the native side returns that matches no constant makes swigToEnum throw
    // IllegalArgumentException.
    return TargetAimingParameterTypeProxy.swigToEnum(WelvavexSsiTotalStationJNI.TargetAimingParameterTypeVector_get(swigCPtr, this, i));
  }

  public TargetAimingParameterTypeVector() {
    this(WelvavexSsiTotalStationJNI.new_TargetAimingParameterTypeVector(), true);
  }

}
