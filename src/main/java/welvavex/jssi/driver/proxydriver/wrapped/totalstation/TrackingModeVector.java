/*
 * Wraps a native vector of tracking modes. add sends a TrackingModeProxy as its int value, get
 * turns the stored int back into a constant through swigToEnum, and size reports the native count.
 * The public constructor allocates and owns the vector, and delete releases it only when owned and
 * then zeroes the pointer so repeat calls do nothing.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class TrackingModeVector {
  protected boolean swigCMemOwn;

  /**
   * Wraps an existing native address, and cMemoryOwn says whether delete may free it.
   */
  protected TrackingModeVector(long cPtr, boolean cMemoryOwn)
  {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(TrackingModeVector obj) {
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
        WelvavexSsiTotalStationJNI.delete_TrackingModeVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean equals(Object rhs)
  {
    return rhs instanceof TrackingModeVector && ((TrackingModeVector)rhs).swigCPtr == swigCPtr;
  }

  public int hashCode()
  {
    return (int)swigCPtr;
  }

  public long size() {
    return WelvavexSsiTotalStationJNI.TrackingModeVector_size(swigCPtr, this);
  }

  public void add(TrackingModeProxy x) {
    WelvavexSsiTotalStationJNI.TrackingModeVector_add(swigCPtr, this, x.swigValue());
  }

  public TrackingModeProxy get(int n) {
    return TrackingModeProxy.swigToEnum(WelvavexSsiTotalStationJNI.TrackingModeVector_get(swigCPtr, this, n));
  }

  public TrackingModeVector() {
    this(WelvavexSsiTotalStationJNI.new_TrackingModeVector(), true);
  }

  private long swigCPtr;

}
