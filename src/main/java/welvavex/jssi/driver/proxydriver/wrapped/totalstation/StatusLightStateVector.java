/*
 * Wraps a native vector of status-light states behind a raw pointer, converting each element
 * between StatusLightStateProxy and its integer code on the way in and out. Whether delete frees
 * the native vector depends on the ownership flag. The public constructor creates a new native
 * vector and owns it.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class StatusLightStateVector {
  private long swigCPtr;
  protected boolean swigCMemOwn;
  
  protected StatusLightStateVector(long cPtr, boolean cMemoryOwn)
  {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  
  protected static long getCPtr(StatusLightStateVector obj)
  {
    // A null wrapper maps to pointer 0, the same value a deleted wrapper holds.
    return obj == null ? 0L : obj.swigCPtr;
  }
  
  @Override
  protected void finalize()
  {
    delete();
  }
  
  public synchronized void delete()
  {
    // Ownership is cleared before the native free and the pointer zeroed after, so repeated calls,
    // including the one from finalize, free at most once.
    if (swigCPtr != 0L) {
      if (swigCMemOwn)
      {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_StatusLightStateVector(swigCPtr);
      }
      swigCPtr = 0L;
    }
  }
  
  
  @Override
  public boolean equals(Object obj)
  {
    boolean equal = false;
    if ((obj instanceof StatusLightStateVector)) {
      equal = ((StatusLightStateVector)obj).swigCPtr == swigCPtr;
    }
    return equal;
  }
  
  @Override
  public int hashCode()
  {
    // Keeps only the low 32 bits of the pointer; wrappers that are equal share a pointer, so they
    // hash alike.
    return (int)swigCPtr;
  }
  
  public long size() {
    return WelvavexSsiTotalStationJNI.StatusLightStateVector_size(swigCPtr, this);
  }
  
  public void add(StatusLightStateProxy value) { WelvavexSsiTotalStationJNI.StatusLightStateVector_add(swigCPtr, this, value.swigValue()); }
  public StatusLightStateProxy get(int value)
  {
    // A stored code that matches no known constant makes swigToEnum throw
    // IllegalArgumentException.
    return StatusLightStateProxy.swigToEnum(WelvavexSsiTotalStationJNI.StatusLightStateVector_get(swigCPtr, this, value));
  }
  
  public StatusLightStateVector() { this(WelvavexSsiTotalStationJNI.new_StatusLightStateVector(), true); }
}
