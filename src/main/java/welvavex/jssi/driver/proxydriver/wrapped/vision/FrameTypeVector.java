/*
 * Wraps a native vector of frame types, the FrameTypeProxy enum from the parent package, through a
 * raw pointer handle. add stores each constant's int value, and get maps the stored int back
 * through FrameTypeProxy.swigToEnum. Ownership set at construction decides whether delete frees
 * native memory, and finalize calls delete so an owned vector is freed when the wrapper is
 * collected.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

import welvavex.jssi.driver.proxydriver.wrapped.FrameTypeProxy;

public class FrameTypeVector {
  private long swigCPtr;
  protected boolean swigCMemOwn;
  protected FrameTypeVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  protected static long getCPtr(FrameTypeVector obj) {
    // A null wrapper yields handle 0, matching the state delete leaves.
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  protected void finalize() {
    delete();
  }
  /**
   * Ownership is dropped before the native call and the pointer zeroed after, so repeated delete
   * or finalize calls never free twice; synchronized serialises competing callers.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiVisionJNI.delete_FrameTypeVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  /**
   * Compares native pointers only, so distinct wrappers around one vector are equal and share the
   * truncated-pointer hashCode below.
   */
  public boolean equals(Object o) {
    if (o instanceof FrameTypeVector) return ((FrameTypeVector)o).swigCPtr == this.swigCPtr;
    else return false;
  }
  public int hashCode() {
    return (int)swigCPtr;
  }
  public long size() {
    return WelvavexSsiVisionJNI.FrameTypeVector_size(swigCPtr, this);
  }
  public void add(FrameTypeProxy x) {
    WelvavexSsiVisionJNI.FrameTypeVector_add(swigCPtr, this, x.swigValue());
  }
  public FrameTypeProxy get(int i) {
    // A stored int with no matching FrameTypeProxy constant makes swigToEnum throw
    // IllegalArgumentException.
    return FrameTypeProxy.swigToEnum(WelvavexSsiVisionJNI.FrameTypeVector_get(swigCPtr, this, i));
  }
  public FrameTypeVector() {
    // Allocates a new native vector and marks this wrapper as its owner.
    this(WelvavexSsiVisionJNI.new_FrameTypeVector(), true);
  }
}
