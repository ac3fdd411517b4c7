/*
 * Java handle for a native list of InstrumentFaceProxy values, stored as their integer swigValue.
 * add sends x.swigValue(), and get turns the returned integer back into a constant with
 * InstrumentFaceProxy.swigToEnum. Owning instances free the native list once, through delete() or
 * finalization.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class InstrumentFaceVector {
  private long swigCPtr;
  protected boolean swigCMemOwn;
  
  protected InstrumentFaceVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  protected static long getCPtr(InstrumentFaceVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_InstrumentFaceVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  public boolean equals(Object obj) {
    return (obj instanceof InstrumentFaceVector &&
            ((InstrumentFaceVector)obj).swigCPtr == swigCPtr);
  }

  public int hashCode() {
    return (int)swigCPtr;
  }

  public long size() {
    return WelvavexSsiTotalStationJNI.InstrumentFaceVector_size(swigCPtr, this);
  }
  
  public void add(InstrumentFaceProxy x) {
    // A null x throws NullPointerException before any native call is made.
    WelvavexSsiTotalStationJNI.InstrumentFaceVector_add(swigCPtr, this, x.swigValue());
  }
  
  public InstrumentFaceProxy get(int i) {
    // An integer that matches no constant makes swigToEnum throw IllegalArgumentException.
    return InstrumentFaceProxy.swigToEnum(WelvavexSsiTotalStationJNI.InstrumentFaceVector_get(swigCPtr, this, i));
  }
  
  public InstrumentFaceVector() {
    this(WelvavexSsiTotalStationJNI.new_InstrumentFaceVector(), true);
  }

}
