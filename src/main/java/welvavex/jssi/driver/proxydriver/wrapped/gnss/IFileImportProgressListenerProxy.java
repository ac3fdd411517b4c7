/*
 * Passes native file-import progress events to Java. The public constructor creates a native
 * listener owned by Java and registers this object with it, so native code can call
 * onFileImportProgressUpdate on this object or a subclass override. The release and take methods
 * change which side frees the listener. The flag and change_ownership are updated together so both
 * sides stay in agreement.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

/**
 * Special proxy class using 'director' feature, so client can listen to file
 * import progress events. The virtual methods are overridden with proxy
 * implementations, so the JNI layer is able to call these methods.
 */
public class IFileImportProgressListenerProxy {
  protected boolean swigCMemOwn;
  private long swigCPtr;

  protected IFileImportProgressListenerProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IFileImportProgressListenerProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_IFileImportProgressListenerProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Clears ownership before calling delete, so the handle is zeroed but the native listener is not
   * freed.
   */
  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  /**
   * Java stops owning the listener, so a later delete or finalize only zeroes the handle.
   */
  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    WelvavexSsiGnssJNI.IFileImportProgressListenerProxy_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    WelvavexSsiGnssJNI.IFileImportProgressListenerProxy_change_ownership(this, swigCPtr, true);
  }

  public boolean equals(Object other) {
    return (other instanceof IFileImportProgressListenerProxy) && (((IFileImportProgressListenerProxy)other).swigCPtr == this.swigCPtr);
  }

  public int hashCode() {
    return (int)swigCPtr;
  }

  /**
   * The progress object is passed as a handle and as a Java reference. A null argument yields
   * handle 0.
   */
  public void onFileImportProgressUpdate(FileImportProgressProxy progress) {
    WelvavexSsiGnssJNI.IFileImportProgressListenerProxy_onFileImportProgressUpdate(swigCPtr, this, FileImportProgressProxy.getCPtr(progress), progress);
  }

  /**
   * The delegated this(...) call stores the new native handle and ownership flag before
   * director_connect uses them.
   */
  public IFileImportProgressListenerProxy() {
    this(WelvavexSsiGnssJNI.new_IFileImportProgressListenerProxy(), true);
    WelvavexSsiGnssJNI.IFileImportProgressListenerProxy_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

}
