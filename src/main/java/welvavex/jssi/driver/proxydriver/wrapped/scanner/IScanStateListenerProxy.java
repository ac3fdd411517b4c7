/*
 * Lets Java code receive scan state changes from native code. The public constructor creates an
 * owned native listener and connects it to this Java object, so native calls to onScanStateChange
 * reach a Java override. The release and take methods move ownership between the two sides, and
 * disconnect only clears the address.
 */
package welvavex.jssi.driver.proxydriver.wrapped.scanner;

public class IScanStateListenerProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected IScanStateListenerProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IScanStateListenerProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiScannerJNI.delete_IScanStateListenerProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    // Because ownership was dropped just before, delete zeroes the address without freeing the
    // native listener.
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    WelvavexSsiScannerJNI.IScanStateListenerProxy_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    // Java becomes the owner again, so a later delete or finalization frees the native listener.
    WelvavexSsiScannerJNI.IScanStateListenerProxy_change_ownership(this, swigCPtr, true);
  }

  public boolean equals(Object obj) {
    return obj instanceof IScanStateListenerProxy && ((IScanStateListenerProxy)obj).swigCPtr == swigCPtr;
  }

  public int hashCode() {
    return (int) swigCPtr;
  }

  public void onScanStateChange(ScanStateUpdateProxy data) {
    WelvavexSsiScannerJNI.IScanStateListenerProxy_onScanStateChange(swigCPtr, this, ScanStateUpdateProxy.getCPtr(data), data);
  }

  public IScanStateListenerProxy() {
    this(WelvavexSsiScannerJNI.new_IScanStateListenerProxy(), true);
    // This runs after this(...), which set swigCPtr, and the ownership passed is the true just
    // given to the new native object.
    WelvavexSsiScannerJNI.IScanStateListenerProxy_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

}
