/*
 * Wraps a native vector of measurement modes. Elements cross the JNI bridge as the integer
 * swigValue of MeasurementModeProxy and come back through swigToEnum. delete, also called from
 * finalize, frees the native vector only while this wrapper owns it.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class MeasurementModeVector {
  private long swigCPtr;
  protected boolean swigCMemOwn;
  
  protected MeasurementModeVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  protected static long getCPtr(MeasurementModeVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_MeasurementModeVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  @Override
  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof MeasurementModeVector) {
      equal = ((MeasurementModeVector) obj).swigCPtr == this.swigCPtr;
    }
    return equal;
  }
  
  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }
  
  public long size() {
    return WelvavexSsiTotalStationJNI.MeasurementModeVector_size(swigCPtr, this);
  }
  
  /**
   * A null item fails with NullPointerException on swigValue() before any native call.
   */
  public void add(MeasurementModeProxy item) {
    WelvavexSsiTotalStationJNI.MeasurementModeVector_add(swigCPtr, this, item.swigValue());
  }
  
  public MeasurementModeProxy get(int position) {
    // A native value that matches no constant makes swigToEnum throw IllegalArgumentException.
    return MeasurementModeProxy.swigToEnum(WelvavexSsiTotalStationJNI.MeasurementModeVector_get(swigCPtr, this, position));
  }
  
  /**
   * Creates an empty native vector and takes ownership, so delete or finalize frees it.
   */
  public MeasurementModeVector() {
    this(WelvavexSsiTotalStationJNI.new_MeasurementModeVector(), true);
  }
  
}
