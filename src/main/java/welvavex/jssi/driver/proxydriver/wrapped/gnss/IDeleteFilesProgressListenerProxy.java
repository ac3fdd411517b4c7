/*
 * Delivers native delete-progress callbacks to Java. The public constructor creates an owned
 * native listener and registers this Java object with it through director_connect. After that,
 * native events can reach onDeleteProgressUpdate on this object or on a subclass override. The
 * ownership methods move the duty of freeing the native listener between Java and native code.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

/**
 * Special proxy class using 'director' feature, so client can listen to delete
 * progress events. The virtual methods are overridden with proxy
 * implementations, so the JNI layer is able to call these methods.
 */
public class IDeleteFilesProgressListenerProxy {
  protected boolean swigCMemOwn;
  private long swigCPtr;

  protected IDeleteFilesProgressListenerProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IDeleteFilesProgressListenerProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_IDeleteFilesProgressListenerProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Ownership is cleared first, so the delete call that follows only zeroes the handle and never
   * frees the native listener.
   */
  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  /**
   * Hands freeing to the native side in both places, the Java flag and the native change_ownership
   * call. After this, finalize no longer deletes the native listener.
   */
  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    WelvavexSsiGnssJNI.IDeleteFilesProgressListenerProxy_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    WelvavexSsiGnssJNI.IDeleteFilesProgressListenerProxy_change_ownership(this, swigCPtr, true);
  }

  public boolean equals(Object other) {
    return (other instanceof IDeleteFilesProgressListenerProxy) && (((IDeleteFilesProgressListenerProxy)other).swigCPtr == this.swigCPtr);
  }

  public int hashCode() {
    return (int)swigCPtr;
  }

  /**
   * A null progress argument is sent as the zero handle.
   */
  public void onDeleteProgressUpdate(DeleteFilesProgressProxy progress) {
    WelvavexSsiGnssJNI.IDeleteFilesProgressListenerProxy_onDeleteProgressUpdate(swigCPtr, this, DeleteFilesProgressProxy.getCPtr(progress), progress);
  }

  /**
   * this(...) must run first so that swigCPtr holds the new native object before director_connect
   * links that object to this instance.
   */
  public IDeleteFilesProgressListenerProxy() {
    this(WelvavexSsiGnssJNI.new_IDeleteFilesProgressListenerProxy(), true);
    WelvavexSsiGnssJNI.IDeleteFilesProgressListenerProxy_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

}
