/*
 * Lets Java code receive scan data updates from native code. The public constructor creates a
 * native listener, owned by this wrapper, and connects it back to this Java object, so native
 * calls to onScanDataUpdate can reach a Java subclass override. Ownership can be handed to native
 * code and taken back.
 */
package welvavex.jssi.driver.proxydriver.wrapped.scanner;

public class IScanDataListenerProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected IScanDataListenerProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IScanDataListenerProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiScannerJNI.delete_IScanDataListenerProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    // Ownership is dropped first, so delete only clears the address and leaves the native object
    // alive.
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    // After this call the Java side never frees the native listener, even on delete or
    // finalization.
    WelvavexSsiScannerJNI.IScanDataListenerProxy_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    WelvavexSsiScannerJNI.IScanDataListenerProxy_change_ownership(this, swigCPtr, true);
  }

  public boolean equals(Object obj) {
    return obj instanceof IScanDataListenerProxy && ((IScanDataListenerProxy)obj).swigCPtr == swigCPtr;
  }

  public int hashCode() {
    return (int) swigCPtr;
  }

  public void onScanDataUpdate(ScanDataUpdateProxy data) {
    WelvavexSsiScannerJNI.IScanDataListenerProxy_onScanDataUpdate(swigCPtr, this, ScanDataUpdateProxy.getCPtr(data), data);
  }

  public IScanDataListenerProxy() {
    this(WelvavexSsiScannerJNI.new_IScanDataListenerProxy(), true);
    // This must follow this(...) because the connect call needs swigCPtr, which is set only there.
    WelvavexSsiScannerJNI.IScanDataListenerProxy_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

}
