package welvavex.jssi.driver.proxydriver.wrapped;

/**
 * Base wrapper from which typed sensor properties are obtained by static lookups that return null
 * when the type does not match.
 */
public class ISensorPropertyProxy {
  private long swigCPtr;
  /**
   * Subclasses share this flag; derived delete methods clear it before chaining here.
   */
  protected boolean swigCMemOwn;
  
  public ISensorPropertyProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(ISensorPropertyProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  @SuppressWarnings("deprecation")
protected void finalize() {
    delete();
  }
  
  /**
   * Clears ownership before the native delete so a later call or finalization cannot free the
   * object twice.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_ISensorPropertyProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  public boolean equals(Object obj)
  {
    boolean equal = false;
    if (obj instanceof ISensorPropertyProxy)
      equal = ((ISensorPropertyProxy)obj).swigCPtr == this.swigCPtr;
    return equal;
  }

  public int hashCode()
  {
    return (int)this.swigCPtr;
  }
  
  /** Returns the sensor firmware property, if available, otherwise null is returned.
   */
  public static ISensorFirmwarePropertyProxy getSensorFirmwareProperty(ISensorPropertyProxy instance) {
    long cPtr = WelvavexSsiCommonJNI.ISensorPropertyProxy_getSensorFirmwareProperty(ISensorPropertyProxy.getCPtr(instance), instance);
    // Zero means the property is not of this kind; otherwise a borrowed view that never frees the
    // object.
    return (cPtr == 0) ? null : new ISensorFirmwarePropertyProxy(cPtr, false);
  }
  /** Returns the sensor name property, if available, otherwise null is returned.
   */
  public static ISensorNamePropertyProxy getSensorNameProperty(ISensorPropertyProxy instance) {
    long cPtr = WelvavexSsiCommonJNI.ISensorPropertyProxy_getSensorNameProperty(ISensorPropertyProxy.getCPtr(instance), instance);
    return (cPtr == 0) ? null : new ISensorNamePropertyProxy(cPtr, false);
  }
  /** Returns the sensor model property, if available, otherwise null is returned.
   */
  public static ISensorModelPropertyProxy getSensorModelProperty(ISensorPropertyProxy instance) {
    long cPtr = WelvavexSsiCommonJNI.ISensorPropertyProxy_getSensorModelProperty(ISensorPropertyProxy.getCPtr(instance), instance);
    return (cPtr == 0) ? null : new ISensorModelPropertyProxy(cPtr, false);
  }
  /** Returns the sensor serial number property, if available, otherwise null is returned.
   */
  public static ISensorSerialNumberPropertyProxy getSensorSerialNumberProperty(ISensorPropertyProxy instance) {
    long cPtr = WelvavexSsiCommonJNI.ISensorPropertyProxy_getSensorSerialNumberProperty(ISensorPropertyProxy.getCPtr(instance), instance);
    // Non-owning wrapper: keep the source property alive while this is in use.
    return (cPtr == 0) ? null : new ISensorSerialNumberPropertyProxy(cPtr, false);
  }
  /** Returns the installed memory property, if available, otherwise null is returned.
   */
  public static IInstalledMemoryPropertyProxy getInstalledMemoryProperty(ISensorPropertyProxy instance) {
    long cPtr = WelvavexSsiCommonJNI.ISensorPropertyProxy_getInstalledMemoryProperty(ISensorPropertyProxy.getCPtr(instance), instance);
    // A null result means this property is not installed memory.
    return (cPtr == 0) ? null : new IInstalledMemoryPropertyProxy(cPtr, false);
  }
  /** Returns the sensor firmware warranty date property, if available, otherwise null is returned.
   */
  public static ISensorFirmwareWarrantyDatePropertyProxy getSensorFirmwareWarrantyDateProperty(ISensorPropertyProxy instance) {
    long cPtr = WelvavexSsiCommonJNI.ISensorPropertyProxy_getSensorFirmwareWarrantyDateProperty(ISensorPropertyProxy.getCPtr(instance), instance);
    // Borrowed view over the same native object; equality with other wrappers compares derived
    // addresses only.
    return (cPtr == 0) ? null : new ISensorFirmwareWarrantyDatePropertyProxy(cPtr, false);
  }
  /** Returns the firmware update recommended property, if available, otherwise null is returned.
   */
  public static IFirmwareUpdateRecommendedPropertyProxy getFirmwareUpdateRecommendedProperty(ISensorPropertyProxy instance) {
    long cPtr = WelvavexSsiCommonJNI.ISensorPropertyProxy_getFirmwareUpdateRecommendedProperty(ISensorPropertyProxy.getCPtr(instance), instance);
    // Null when the property is of another kind; the wrapper never owns the result.
    return (cPtr == 0) ? null : new IFirmwareUpdateRecommendedPropertyProxy(cPtr, false);
  }
  
  public ISensorPropertyProxy() {
    // Owning constructor: this wrapper frees the native property on delete or finalization.
    this(WelvavexSsiCommonJNI.new_ISensorPropertyProxy(), true);
  }

}
