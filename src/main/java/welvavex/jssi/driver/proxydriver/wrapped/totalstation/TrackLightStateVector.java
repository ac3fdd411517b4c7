/*
 * Wraps a native vector of track-light states behind WelvavexSsiTotalStationJNI. Elements travel
 * as TrackLightStateProxy int values and are mapped back with swigToEnum in get. The instance owns
 * the vector allocated by the public constructor, and delete frees it at most once, after which
 * the pointer is 0.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class TrackLightStateVector {
  protected boolean swigCMemOwn;

  protected TrackLightStateVector(long cPtr, boolean cMemoryOwn)
  {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(TrackLightStateVector obj) {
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
        WelvavexSsiTotalStationJNI.delete_TrackLightStateVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Two wrappers are equal when they point at the same native vector, and hashCode uses the low 32
   * bits of that address, which keeps the two consistent.
   */
  public boolean equals(Object rhs)
  {
    return rhs instanceof TrackLightStateVector && ((TrackLightStateVector)rhs).swigCPtr == swigCPtr;
  }

  public int hashCode()
  {
    return (int)swigCPtr;
  }

  public long size() {
    return WelvavexSsiTotalStationJNI.TrackLightStateVector_size(swigCPtr, this);
  }

  public void add(TrackLightStateProxy x) {
    WelvavexSsiTotalStationJNI.TrackLightStateVector_add(swigCPtr, this, x.swigValue());
  }

  public TrackLightStateProxy get(int n) {
    return TrackLightStateProxy.swigToEnum(WelvavexSsiTotalStationJNI.TrackLightStateVector_get(swigCPtr, this, n));
  }

  public TrackLightStateVector() {
    this(WelvavexSsiTotalStationJNI.new_TrackLightStateVector(), true);
  }

  private long swigCPtr;

}
