/*
 * Wraps a native driver manager that loads and frees drivers, frees sensors, and holds a driver
 * log file path and a serial number. Every method forwards to WelvavexSsiCommonJNI with this
 * manager's pointer. A caller loads a driver, uses it, and passes it back to freeDriver.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class IDriverManagerProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public IDriverManagerProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(IDriverManagerProxy obj) {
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
        WelvavexSsiCommonJNI.delete_IDriverManagerProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean equals(Object obj) {
    return (obj instanceof IDriverManagerProxy) && (((IDriverManagerProxy) obj).swigCPtr == swigCPtr);
  }

  public int hashCode() {
    return (int) swigCPtr;
  }

  /**
   * The returned driver wrapper is built with ownership false, so its delete() and finalize never
   * call delete_IDriverProxy; freeDriver is the call that takes it back.
   */
  public IDriverProxy loadDriver(String driverFilename, IApplicationLicenseProxy applicationLicense) { return new IDriverProxy(WelvavexSsiCommonJNI.IDriverManagerProxy_loadDriver(swigCPtr, this, driverFilename, IApplicationLicenseProxy.getCPtr(applicationLicense), applicationLicense), false); }

  public void freeDriver(IDriverProxy loadedDriver) {WelvavexSsiCommonJNI.IDriverManagerProxy_freeDriver(swigCPtr, this, IDriverProxy.getCPtr(loadedDriver), loadedDriver);}

  /**
   * Takes the driver alongside the sensor; a null for either reaches native code as address 0
   * through getCPtr.
   */
  public void freeSensor(IDriverProxy loadedDriver, ISensorProxy sensor) {WelvavexSsiCommonJNI.IDriverManagerProxy_freeSensor(swigCPtr, this, IDriverProxy.getCPtr(loadedDriver), loadedDriver, ISensorProxy.getCPtr(sensor), sensor);}

  public void setDriverLogFilePath(String filePath) {WelvavexSsiCommonJNI.IDriverManagerProxy_setDriverLogFilePath(swigCPtr, this, filePath);}

  public String getDriverLogFilePath() { return WelvavexSsiCommonJNI.IDriverManagerProxy_getDriverLogFilePath(swigCPtr, this); }

  public String getSerialNumber() { return WelvavexSsiCommonJNI.IDriverManagerProxy_getSerialNumber(swigCPtr, this); }

}
