/*
 * Wraps a native vector of measurement parameter objects. add passes each object as its native
 * pointer together with the Java wrapper, and get wraps elements read back in
 * IMeasurementParameterProxy instances. The vector's own native memory is freed by delete, also
 * called from finalize, only while this wrapper owns it.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class MeasurementParameterVector {
  private long swigCPtr;
  protected boolean swigCMemOwn;
  
  protected MeasurementParameterVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  protected static long getCPtr(MeasurementParameterVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_MeasurementParameterVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  @Override
  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof MeasurementParameterVector) {
      equal = ((MeasurementParameterVector) obj).swigCPtr == this.swigCPtr;
    }
    return equal;
  }
  
  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }
  
  public long size() {
    return WelvavexSsiTotalStationJNI.MeasurementParameterVector_size(swigCPtr, this);
  }
  
  public void add(IMeasurementParameterProxy item) {
    WelvavexSsiTotalStationJNI.MeasurementParameterVector_add(swigCPtr, this, IMeasurementParameterProxy.getCPtr(item), item);
  }
  
  public IMeasurementParameterProxy get(int position) {
    long cPtr = WelvavexSsiTotalStationJNI.MeasurementParameterVector_get(swigCPtr, this, position);
    // A zero pointer becomes null. Otherwise the new wrapper is created without ownership, so
    // deleting it never frees the element's native object, and each call returns a distinct
    // wrapper.
    return (cPtr == 0) ? null : new IMeasurementParameterProxy(cPtr, false);
  }
  
  public MeasurementParameterVector() {
    this(WelvavexSsiTotalStationJNI.new_MeasurementParameterVector(), true);
  }
  
}
