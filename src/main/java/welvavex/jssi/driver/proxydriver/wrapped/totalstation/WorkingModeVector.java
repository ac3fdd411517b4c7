/*
 * Java handle on a native vector of working modes. Modes cross as their int values in add and come
 * back through WorkingModeProxy.swigToEnum in get. swigCPtr holds the native address and
 * swigCMemOwn whether this wrapper frees it. The no-argument constructor creates and owns a new
 * vector, and delete releases it once and leaves the address zero.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class WorkingModeVector {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected WorkingModeVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(WorkingModeVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    // A zero address means already released; clearing ownership before the native free keeps a
    // later finalize from freeing twice.
    if (swigCPtr != 0L) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_WorkingModeVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public boolean equals(Object obj) {
    // Equality is by native address, so two handles on one vector compare equal.
    if (obj instanceof WorkingModeVector)
      return ((WorkingModeVector)obj).swigCPtr == swigCPtr;
    return false;
  }
  
  @Override
  public int hashCode() {
    return (int)swigCPtr;
  }

  public long size() {
    return WelvavexSsiTotalStationJNI.WorkingModeVector_size(swigCPtr, this);
  }

  public void add(WorkingModeProxy x) {
    WelvavexSsiTotalStationJNI.WorkingModeVector_add(swigCPtr, this, x.swigValue());
  }

  public WorkingModeProxy get(int n) {
    // The index n goes to the native side unchecked here, and the returned int must be a valid
    // mode value or swigToEnum throws.
    return WorkingModeProxy.swigToEnum(WelvavexSsiTotalStationJNI.WorkingModeVector_get(swigCPtr, this, n));
  }

  public WorkingModeVector() {
    this(WelvavexSsiTotalStationJNI.new_WorkingModeVector(), true);
  }

}
