/*
 * Routes native dial-in status changes to Java. The no-argument constructor allocates an owned
 * native listener and connects it to this object, so native code can call onDialInStatusChanged,
 * including any subclass override. delete frees the native side only while this proxy still owns
 * it. Ownership can be given up or taken back at runtime.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

/**
 * Special proxy class using 'director' feature, so client can listen to dial-in
 * status events. The virtual methods are overridden with proxy implementations,
 * so the JNI layer is able to call these methods.
 */
public class IDialInStatusListenerProxy {
  protected boolean swigCMemOwn;
  private long swigCPtr;

  protected IDialInStatusListenerProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IDialInStatusListenerProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_IDialInStatusListenerProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Detaches this proxy without freeing the native listener, because ownership is dropped before
   * delete runs.
   */
  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    WelvavexSsiGnssJNI.IDialInStatusListenerProxy_change_ownership(this, swigCPtr, false);
  }

  /**
   * Marks this proxy as owner again, so a later delete or finalize frees the native listener.
   */
  public void swigTakeOwnership() {
    swigCMemOwn = true;
    WelvavexSsiGnssJNI.IDialInStatusListenerProxy_change_ownership(this, swigCPtr, true);
  }

  public boolean equals(Object other) {
    return (other instanceof IDialInStatusListenerProxy) && (((IDialInStatusListenerProxy)other).swigCPtr == this.swigCPtr);
  }

  public int hashCode() {
    return (int)swigCPtr;
  }

  /**
   * Sends the status argument as a native handle together with the Java object. A null status
   * becomes handle 0.
   */
  public void onDialInStatusChanged(DialInStatusUpdateProxy status) {
    WelvavexSsiGnssJNI.IDialInStatusListenerProxy_onDialInStatusChanged(swigCPtr, this, DialInStatusUpdateProxy.getCPtr(status), status);
  }

  /**
   * The delegated constructor sets swigCPtr and swigCMemOwn first, and director_connect then
   * receives both values.
   */
  public IDialInStatusListenerProxy() {
    this(WelvavexSsiGnssJNI.new_IDialInStatusListenerProxy(), true);
    WelvavexSsiGnssJNI.IDialInStatusListenerProxy_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

}
