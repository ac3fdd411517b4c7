/*
 * Wraps a native vector of frame rates held through a raw pointer handle. add passes the enum's
 * int value to native code, get turns the returned int back into a constant through
 * FrameRateProxy.swigToEnum, and size reports the native count. swigCMemOwn decides whether
 * delete, or finalize through it, frees the native vector.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

public class FrameRateVector {
  private long swigCPtr;
  protected boolean swigCMemOwn;
  protected FrameRateVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  protected static long getCPtr(FrameRateVector obj) {
    // A null wrapper maps to handle 0, the same value delete leaves behind.
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  protected void finalize() {
    delete();
  }
  /**
   * Clears ownership before the native free and zeroes the pointer afterwards, so a second delete
   * or a later finalize does nothing; synchronized keeps two threads from both freeing the same
   * vector.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiVisionJNI.delete_FrameRateVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  /**
   * Equality is pointer identity, so two wrappers over one native vector are equal; hashCode uses
   * the pointer's low 32 bits to stay consistent with that.
   */
  public boolean equals(Object o) {
    if (o instanceof FrameRateVector) return ((FrameRateVector)o).swigCPtr == this.swigCPtr;
    else return false;
  }
  public int hashCode() {
    return (int)swigCPtr;
  }
  public long size() {
    return WelvavexSsiVisionJNI.FrameRateVector_size(swigCPtr, this);
  }
  public void add(FrameRateProxy x) {
    WelvavexSsiVisionJNI.FrameRateVector_add(swigCPtr, this, x.swigValue());
  }
  public FrameRateProxy get(int i) {
    // An int that matches no FrameRateProxy value makes swigToEnum throw IllegalArgumentException.
    return FrameRateProxy.swigToEnum(WelvavexSsiVisionJNI.FrameRateVector_get(swigCPtr, this, i));
  }
  public FrameRateVector() {
    // The no-argument constructor creates a fresh native vector and owns it, so delete frees it.
    this(WelvavexSsiVisionJNI.new_FrameRateVector(), true);
  }
}
