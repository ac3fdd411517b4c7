package welvavex.jssi.driver.proxydriver.wrapped.scanner;

/**
 * Director-backed listener for scan progress. Subclass it and override onScanProgress. Keep a
 * reference while it is registered, because collection deletes the native side.
 */
public class IScanProgressListenerProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected IScanProgressListenerProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IScanProgressListenerProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiScannerJNI.delete_IScanProgressListenerProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Clears ownership before delete so that teardown started from native code does not free the
   * object twice.
   */
  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    WelvavexSsiScannerJNI.IScanProgressListenerProxy_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    WelvavexSsiScannerJNI.IScanProgressListenerProxy_change_ownership(this, swigCPtr, true);
  }

  public boolean equals(Object obj) {
    return obj instanceof IScanProgressListenerProxy && ((IScanProgressListenerProxy)obj).swigCPtr == swigCPtr;
  }

  public int hashCode() {
    return (int) swigCPtr;
  }

  public void onScanProgress(ScanProgressUpdateProxy data) {
    WelvavexSsiScannerJNI.IScanProgressListenerProxy_onScanProgress(swigCPtr, this, ScanProgressUpdateProxy.getCPtr(data), data);
  }

  public IScanProgressListenerProxy() {
    this(WelvavexSsiScannerJNI.new_IScanProgressListenerProxy(), true);
    // The director is connected only after the native object exists, so progress callbacks can
    // reach the Java override.
    WelvavexSsiScannerJNI.IScanProgressListenerProxy_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

}
