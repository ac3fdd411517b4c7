/*
 * Wraps a native driver that reports its information, holds an application license, and creates
 * and destroys sensors. All results are non-owning wrappers, so dropping them frees nothing
 * native. Sensors from createSensor are handed back through destroySensor.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class IDriverProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public IDriverProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(IDriverProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_IDriverProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean equals(Object obj) {
    return (obj instanceof IDriverProxy) && (((IDriverProxy) obj).swigCPtr == swigCPtr);
  }

  public int hashCode() {
    return (int) swigCPtr;
  }

  /**
   * Always returns a new non-owning wrapper, with no null check on the native result.
   */
  public IDriverInformationProxy getDriverInformation() { return new IDriverInformationProxy(WelvavexSsiCommonJNI.IDriverProxy_getDriverInformation(swigCPtr, this), false); }

  public IApplicationLicenseProxy getApplicationLicense() {
    long cPtr = WelvavexSsiCommonJNI.IDriverProxy_getApplicationLicense(swigCPtr, this);
    // A native 0 becomes null here, so callers must check the result before use.
    return (cPtr == 0) ? null : new IApplicationLicenseProxy(cPtr, false);
  }

  /**
   * A null license reaches native code as address 0.
   */
  public void setApplicationLicense(IApplicationLicenseProxy applicationLicense) {WelvavexSsiCommonJNI.IDriverProxy_setApplicationLicense(swigCPtr, this, IApplicationLicenseProxy.getCPtr(applicationLicense), applicationLicense);}

  /**
   * The sensor wrapper is built with ownership false, so its own delete() never frees the sensor.
   */
  public ISensorProxy createSensor() { return new ISensorProxy(WelvavexSsiCommonJNI.IDriverProxy_createSensor(swigCPtr, this), false); }

  public void destroySensor(ISensorProxy sensor) {WelvavexSsiCommonJNI.IDriverProxy_destroySensor(swigCPtr, this, ISensorProxy.getCPtr(sensor), sensor);}

}
