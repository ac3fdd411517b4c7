/*
 * Wraps a native vector of measurement parameter types, storing each element as the integer
 * swigValue of MeasurementParameterTypeProxy and mapping values read back through its swigToEnum.
 * delete, also called from finalize, frees the native vector once, and only while this wrapper
 * owns it.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class MeasurementParameterTypeVector {
  private long swigCPtr;
  protected boolean swigCMemOwn;
  
  protected MeasurementParameterTypeVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  protected static long getCPtr(MeasurementParameterTypeVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_MeasurementParameterTypeVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  @Override
  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof MeasurementParameterTypeVector) {
      equal = ((MeasurementParameterTypeVector) obj).swigCPtr == this.swigCPtr;
    }
    return equal;
  }
  
  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }
  
  public long size() {
    return WelvavexSsiTotalStationJNI.MeasurementParameterTypeVector_size(swigCPtr, this);
  }
  
  /**
   * A null item fails with NullPointerException on swigValue() before the native add.
   */
  public void add(MeasurementParameterTypeProxy item) {
    WelvavexSsiTotalStationJNI.MeasurementParameterTypeVector_add(swigCPtr, this, item.swigValue());
  }
  
  public MeasurementParameterTypeProxy get(int position) {
    // If the native value matches no constant, swigToEnum throws IllegalArgumentException instead
    // of returning null.
    return MeasurementParameterTypeProxy.swigToEnum(WelvavexSsiTotalStationJNI.MeasurementParameterTypeVector_get(swigCPtr, this, position));
  }
  
  /**
   * Creates an empty native vector owned by this wrapper.
   */
  public MeasurementParameterTypeVector() {
    this(WelvavexSsiTotalStationJNI.new_MeasurementParameterTypeVector(), true);
  }
  
}
