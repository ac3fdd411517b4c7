/*
 * Wraps a native list of positioning parameter types that the native side stores as enum integers.
 * add sends the constant's swigValue across, and get turns the native integer back into a constant
 * through PositioningParameterTypeProxy.swigToEnum. The no-argument constructor allocates a native
 * vector that this wrapper owns and frees in delete.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class PositioningParameterTypeVector {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected PositioningParameterTypeVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(PositioningParameterTypeVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * Only an owning wrapper releases native memory. A non-owning one just sets its pointer to 0.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_PositioningParameterTypeVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean equals(Object other) {
     return 	(other instanceof PositioningParameterTypeVector) &&
			((PositioningParameterTypeVector) other).swigCPtr == this.swigCPtr;
  }

  public int hashCode() {
     return (int) this.swigCPtr;
  }
  public long size() {
    return WelvavexSsiGnssJNI.PositioningParameterTypeVector_size(swigCPtr, this);
  }

  public void add(PositioningParameterTypeProxy _Parameter) {
    WelvavexSsiGnssJNI.PositioningParameterTypeVector_add(swigCPtr, this, _Parameter.swigValue());
  }

  public PositioningParameterTypeProxy get(int _Index) {
    // swigToEnum first tries the value as an array index and then scans every constant. An integer
    // that matches none raises IllegalArgumentException.
    return PositioningParameterTypeProxy.swigToEnum(WelvavexSsiGnssJNI.PositioningParameterTypeVector_get(swigCPtr, this, _Index));
  }

  public PositioningParameterTypeVector() {
    this(WelvavexSsiGnssJNI.new_PositioningParameterTypeVector(), true);
  }

}
