/*
 * Wraps native measurement settings built from a measurement type and, optionally, a parameter
 * vector. The type travels as its integer swigValue and is read back through
 * MeasurementTypeProxy.swigToEnum. delete, also run from finalize, frees the native object only
 * when owned, then zeroes the pointer.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class MeasurementSettingsProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;
  
  protected MeasurementSettingsProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  protected static long getCPtr(MeasurementSettingsProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_MeasurementSettingsProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  @Override
  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof MeasurementSettingsProxy) {
      equal = ((MeasurementSettingsProxy) obj).swigCPtr == this.swigCPtr;
    }
    return equal;
  }
  
  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }
  
  public MeasurementSettingsProxy(MeasurementTypeProxy type) {
    this(WelvavexSsiTotalStationJNI.new_MeasurementSettingsProxy__SWIG_0(type.swigValue()), true);
  }
  
  public MeasurementSettingsProxy(MeasurementTypeProxy type, MeasurementParameterVector parameter) {
    // Picks the native constructor variant that also takes the parameter vector's pointer; a null
    // parameter is passed as pointer 0 through getCPtr.
    this(WelvavexSsiTotalStationJNI.new_MeasurementSettingsProxy__SWIG_1(type.swigValue(), MeasurementParameterVector.getCPtr(parameter), parameter), true);
  }
  
  public MeasurementTypeProxy getMeasurementType() {
    return MeasurementTypeProxy.swigToEnum(WelvavexSsiTotalStationJNI.MeasurementSettingsProxy_getMeasurementType(swigCPtr, this));
  }
  
  public MeasurementParameterVector getMeasurementParameter() {
    // The returned wrapper owns its native pointer, so deleting it or letting it be finalized
    // frees that native object; each call makes a new wrapper.
    return new MeasurementParameterVector(WelvavexSsiTotalStationJNI.MeasurementSettingsProxy_getMeasurementParameter(swigCPtr, this), true);
  }
  
}
