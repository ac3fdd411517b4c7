/*
 * Wraps a native vector of tilt states. Each element is stored as the TiltStateProxy's int value
 * and converted back with swigToEnum on read. The no-argument constructor allocates an owned
 * native vector, and delete frees it once and clears the pointer.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class TiltStateVector {
  protected boolean swigCMemOwn;

  protected TiltStateVector(long cPtr, boolean cMemoryOwn)
  {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(TiltStateVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_TiltStateVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean equals(Object rhs)
  {
    return rhs instanceof TiltStateVector && ((TiltStateVector)rhs).swigCPtr == swigCPtr;
  }

  public int hashCode()
  {
    return (int)swigCPtr;
  }

  public long size() {
    return WelvavexSsiTotalStationJNI.TiltStateVector_size(swigCPtr, this);
  }

  public void add(TiltStateProxy x) {
    WelvavexSsiTotalStationJNI.TiltStateVector_add(swigCPtr, this, x.swigValue());
  }

  /**
   * n is passed unchanged to native code as the index. A stored int with no matching constant
   * makes swigToEnum throw IllegalArgumentException.
   */
  public TiltStateProxy get(int n) {
    return TiltStateProxy.swigToEnum(WelvavexSsiTotalStationJNI.TiltStateVector_get(swigCPtr, this, n));
  }

  public TiltStateVector() {
    this(WelvavexSsiTotalStationJNI.new_TiltStateVector(), true);
  }

  private long swigCPtr;

}
