/*
 * Base wrapper for a native scan resolution. It reports the resolution's type, makes owned copies,
 * and gives typed views through static helpers, one for each of angular, preset, spatial,
 * time-based and speed kinds. The ownership flag is protected because the speed and time-based
 * wrappers rely on it in their own delete.
 */
package welvavex.jssi.driver.proxydriver.wrapped.scanner;

public class IScanResolutionProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected IScanResolutionProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IScanResolutionProxy obj) {
    // Null maps to address 0, which lets the static helpers accept a null resolution.
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
delete();
  }

  /**
   * The flag is cleared before the native delete and the address is zeroed after it, so repeated
   * calls or finalization free the object at most once.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiScannerJNI.delete_IScanResolutionProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean equals(Object obj) {
    return obj instanceof IScanResolutionProxy && ((IScanResolutionProxy)obj).swigCPtr == swigCPtr;
  }

  public int hashCode() {
    // The address is cut to its low 32 bits, for example 0x200000005 hashes to 5.
    return (int) swigCPtr;
  }

  public ResolutionTypeProxy getResolutionType() {
    return ResolutionTypeProxy.swigToEnum(WelvavexSsiScannerJNI.IScanResolutionProxy_getResolutionType(swigCPtr, this));
  }

  public IScanResolutionProxy clone() {
    long cPtr = WelvavexSsiScannerJNI.IScanResolutionProxy_clone(swigCPtr, this);
    // The copy is owned by the returned wrapper and freed on its delete, unlike the views below.
    return (cPtr == 0) ? null : new IScanResolutionProxy(cPtr, true);
  }

  public static IResolutionAngularProxy getResolutionAngular(IScanResolutionProxy resolution) {
    // A zero native result becomes null. A non-null result is a non-owning view, so deleting it
    // does not free the resolution it came from.
    long cPtr = WelvavexSsiScannerJNI.IScanResolutionProxy_getResolutionAngular(getCPtr(resolution), resolution);
    return (cPtr == 0) ? null : new IResolutionAngularProxy(cPtr, false);
  }

  public static IResolutionPresetProxy getResolutionPreset(IScanResolutionProxy resolution) {
    long cPtr = WelvavexSsiScannerJNI.IScanResolutionProxy_getResolutionPreset(getCPtr(resolution), resolution);
    return (cPtr == 0) ? null : new IResolutionPresetProxy(cPtr, false);
  }

  public static IResolutionSpatialProxy getResolutionSpatial(IScanResolutionProxy resolution) {
    long cPtr = WelvavexSsiScannerJNI.IScanResolutionProxy_getResolutionSpatial(getCPtr(resolution), resolution);
    return (cPtr == 0) ? null : new IResolutionSpatialProxy(cPtr, false);
  }

  public static IResolutionTimeBasedProxy getResolutionTimeBased(IScanResolutionProxy resolution) {
    long cPtr = WelvavexSsiScannerJNI.IScanResolutionProxy_getResolutionTimeBased(getCPtr(resolution), resolution);
    return (cPtr == 0) ? null : new IResolutionTimeBasedProxy(cPtr, false);
  }

  public static IResolutionSpeedProxy getResolutionSpeed(IScanResolutionProxy resolution) {
    long cPtr = WelvavexSsiScannerJNI.IScanResolutionProxy_getResolutionSpeed(getCPtr(resolution), resolution);
    return (cPtr == 0) ? null : new IResolutionSpeedProxy(cPtr, false);
  }

}
