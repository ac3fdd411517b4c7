/*
 * Wraps a native measurement-state-changed event created from a MeasurementStateProxy. The state's
 * integer swigValue is passed to native code, and getMeasurementState maps it back through
 * MeasurementStateProxy.swigToEnum. The wrapper owns what its public constructor creates, and
 * delete, also run from finalize, frees it once and zeroes the pointer.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class MeasurementStateChangedEventProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;
  
  protected MeasurementStateChangedEventProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  protected static long getCPtr(MeasurementStateChangedEventProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_MeasurementStateChangedEventProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  @Override
  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof MeasurementStateChangedEventProxy) {
      equal = ((MeasurementStateChangedEventProxy) obj).swigCPtr == this.swigCPtr;
    }
    return equal;
  }
  
  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }
  
  public MeasurementStateChangedEventProxy(MeasurementStateProxy measurement) {
    // A null measurement fails with NullPointerException before any native object is created.
    this(WelvavexSsiTotalStationJNI.new_MeasurementStateChangedEventProxy(measurement.swigValue()), true);
  }
  
  public MeasurementStateProxy getMeasurementState() {
    return MeasurementStateProxy.swigToEnum(WelvavexSsiTotalStationJNI.MeasurementStateChangedEventProxy_getMeasurementState(swigCPtr, this));
  }
  
}
