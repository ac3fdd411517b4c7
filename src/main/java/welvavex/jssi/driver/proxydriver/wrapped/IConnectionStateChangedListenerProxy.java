/*
 * Wraps a native connection-state listener and links it to this Java instance through the director
 * calls. The no-arg constructor allocates and owns the native object, then connects it.
 * swigReleaseOwnership and swigTakeOwnership move the duty of freeing between Java and native
 * code, and delete() frees only while swigCMemOwn is true.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class IConnectionStateChangedListenerProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public IConnectionStateChangedListenerProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(IConnectionStateChangedListenerProxy obj) {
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
        WelvavexSsiCommonJNI.delete_IConnectionStateChangedListenerProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  protected void swigDirectorDisconnect() {
    // Ownership is dropped first, so the following delete() only zeroes the pointer and never
    // calls the native destructor.
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    WelvavexSsiCommonJNI.IConnectionStateChangedListenerProxy_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    WelvavexSsiCommonJNI.IConnectionStateChangedListenerProxy_change_ownership(this, swigCPtr, true);
  }

  public boolean equals(Object obj) {
    return (obj instanceof IConnectionStateChangedListenerProxy) && (((IConnectionStateChangedListenerProxy) obj).swigCPtr == swigCPtr);
  }

  public int hashCode() {
    return (int) swigCPtr;
  }

  /**
   * The state crosses as its integer swigValue(), so a null value throws NullPointerException
   * before any native call.
   */
  public void onConnectionStateChanged(ConnectionStateProxy value) {WelvavexSsiCommonJNI.IConnectionStateChangedListenerProxy_onConnectionStateChanged(swigCPtr, this, value.swigValue());}

  public IConnectionStateChangedListenerProxy() {
    this(WelvavexSsiCommonJNI.new_IConnectionStateChangedListenerProxy(), true);
    // Runs after this(...), so swigCPtr and swigCMemOwn are already set when they are handed to
    // the connect call.
    WelvavexSsiCommonJNI.IConnectionStateChangedListenerProxy_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

}
