/*
 * Looks up individual native sensor properties by type through a properties interface and wraps
 * each one found as a generic ISensorPropertyProxy. Both the property lookup and the narrowing of
 * a general interface return null when the native side yields 0, and both return non-owning
 * wrappers.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class ISsiSensorPropertiesProxy extends ISsiInterfaceProxy {
  private long swigCPtr;

  public ISsiSensorPropertiesProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiCommonJNI.ISsiSensorPropertiesProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(ISsiSensorPropertiesProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_ISsiSensorPropertiesProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  @Override
  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof ISsiSensorPropertiesProxy)
      equal = (((ISsiSensorPropertiesProxy) obj).swigCPtr == this.swigCPtr);
    return equal;
  }

  @Override
  public int hashCode() {
    return (int)swigCPtr;
  }

  public ISensorPropertyProxy getProperty(SensorPropertyTypeProxy propType) {
    // propType must be non-null because swigValue is called on it. Its integer code is what the
    // native side receives.
    long cPtr = WelvavexSsiCommonJNI.ISsiSensorPropertiesProxy_getProperty(swigCPtr, this, propType.swigValue());
    return (cPtr == 0) ? null : new ISensorPropertyProxy(cPtr, false);
  }

  public static ISsiSensorPropertiesProxy getSsiSensorProperties(ISsiInterfaceProxy ssiInterface) {
    long cPtr = WelvavexSsiCommonJNI.ISsiSensorPropertiesProxy_getSsiSensorProperties(ISsiInterfaceProxy.getCPtr(ssiInterface), ssiInterface);
    // Built with ownership false, so deleting this view does not free the native properties
    // object.
    return (cPtr == 0) ? null : new ISsiSensorPropertiesProxy(cPtr, false);
  }
}
