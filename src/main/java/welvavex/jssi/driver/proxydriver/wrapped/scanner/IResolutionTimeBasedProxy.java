/*
 * Wraps a native time-based scan resolution, with a time limit that can be read and set and a
 * reported minimum and maximum. Every call forwards the stored native address through JNI, and
 * delete frees this level before the base wrapper's delete runs.
 */
package welvavex.jssi.driver.proxydriver.wrapped.scanner;

public class IResolutionTimeBasedProxy extends IScanResolutionProxy {
  private long swigCPtr;

  protected IResolutionTimeBasedProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiScannerJNI.IResolutionTimeBasedProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IResolutionTimeBasedProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
delete();
  }

  /**
   * Setting the shared ownership flag to false before the native delete stops super.delete from
   * freeing the object again; once the address is zero, later calls do nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiScannerJNI.delete_IResolutionTimeBasedProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
    return obj instanceof IResolutionTimeBasedProxy && ((IResolutionTimeBasedProxy)obj).swigCPtr == swigCPtr;
  }

  public int hashCode() {
    return (int) swigCPtr;
  }

  public int getTimeLimit() {
    return WelvavexSsiScannerJNI.IResolutionTimeBasedProxy_getTimeLimit(swigCPtr, this);
  }

  /**
   * The int goes straight to native code, with no check against the reported limits.
   */
  public void setTimeLimit(int val) {
    WelvavexSsiScannerJNI.IResolutionTimeBasedProxy_setTimeLimit(swigCPtr, this, val);
  }

  public int getTimeLimitMin() {
    return WelvavexSsiScannerJNI.IResolutionTimeBasedProxy_getTimeLimitMin(swigCPtr, this);
  }

  public int getTimeLimitMax() {
    return WelvavexSsiScannerJNI.IResolutionTimeBasedProxy_getTimeLimitMax(swigCPtr, this);
  }

}
