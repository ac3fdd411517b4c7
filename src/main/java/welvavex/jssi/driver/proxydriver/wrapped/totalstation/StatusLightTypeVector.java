/*
 * Wraps a native vector of status-light colours behind a raw pointer, turning each
 * StatusLightTypeProxy into its code on add and back into a constant on get. The public
 * constructor allocates the native vector and owns it, and delete releases it only while that
 * ownership flag is set.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class StatusLightTypeVector {
  private long swigCPtr;
  protected boolean swigCMemOwn;
  
  protected StatusLightTypeVector(long cPtr, boolean cMemoryOwn)
  {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  
  protected static long getCPtr(StatusLightTypeVector obj)
  {
    // Null maps to pointer 0, as does a deleted wrapper.
    return obj == null ? 0L : obj.swigCPtr;
  }
  
  @Override
  protected void finalize()
  {
    delete();
  }
  
  public synchronized void delete()
  {
    // Synchronized and flag-guarded so that an explicit call and the one from finalize free the
    // native vector at most once.
    if (swigCPtr != 0L) {
      if (swigCMemOwn)
      {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_StatusLightTypeVector(swigCPtr);
      }
      swigCPtr = 0L;
    }
  }
  
  
  @Override
  public boolean equals(Object obj)
  {
    boolean equal = false;
    if ((obj instanceof StatusLightTypeVector)) {
      // Equality is pointer identity: two wrappers over the same native vector are equal.
      equal = ((StatusLightTypeVector)obj).swigCPtr == swigCPtr;
    }
    return equal;
  }
  
  @Override
  public int hashCode()
  {
    return (int)swigCPtr;
  }
  
  public long size() {
    return WelvavexSsiTotalStationJNI.StatusLightTypeVector_size(swigCPtr, this);
  }
  
  public void add(StatusLightTypeProxy value) { WelvavexSsiTotalStationJNI.StatusLightTypeVector_add(swigCPtr, this, value.swigValue()); }
  public StatusLightTypeProxy get(int value)
  {
    // An unknown code from the native side makes swigToEnum throw IllegalArgumentException.
    return StatusLightTypeProxy.swigToEnum(WelvavexSsiTotalStationJNI.StatusLightTypeVector_get(swigCPtr, this, value));
  }
  
  public StatusLightTypeVector() { this(WelvavexSsiTotalStationJNI.new_StatusLightTypeVector(), true); }
}
