/*
 * Java handle for a native list of ints, with size, add and get forwarded to
 * WelvavexSsiTotalStationJNI using the stored pointer. The public constructor creates and owns the
 * native list. The protected one wraps an existing pointer and frees it on delete() only when
 * marked as owner.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class IntVectorTS {
  private long swigCPtr;
  protected boolean swigCMemOwn;
  
  protected IntVectorTS(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  protected static long getCPtr(IntVectorTS obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  /**
   * After the first call the pointer is 0, so further calls and finalization do nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_IntVectorTS(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  public boolean equals(Object obj) {
    return (obj instanceof IntVectorTS &&
            ((IntVectorTS)obj).swigCPtr == swigCPtr);
  }

  public int hashCode() {
    return (int)swigCPtr;
  }

  public long size() {
    return WelvavexSsiTotalStationJNI.IntVectorTS_size(swigCPtr, this);
  }
  
  public void add(int x) {
    WelvavexSsiTotalStationJNI.IntVectorTS_add(swigCPtr, this, x);
  }
  
  public int get(int i) {
    return WelvavexSsiTotalStationJNI.IntVectorTS_get(swigCPtr, this, i);
  }
  
  public IntVectorTS() {
    this(WelvavexSsiTotalStationJNI.new_IntVectorTS(), true);
  }

}
