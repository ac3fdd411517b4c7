/*
 * Wraps a native link-error listener behind a long pointer and an ownership flag. The public
 * constructor creates a native object that this wrapper owns and passes this instance to the
 * native side, so native code can call back into it through onConnectionLost.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class ILinkErrorListenerProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;
  
  protected ILinkErrorListenerProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  protected static long getCPtr(ILinkErrorListenerProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  public synchronized void delete() {
    // The flag is cleared before the native delete and the pointer is zeroed after it, so a repeat
    // call, including the one from finalize, does nothing.
    if(swigCPtr != 0) {
      if(swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_ILinkErrorListenerProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  protected void swigDirectorDisconnect() {
    // Ownership is cleared first, so delete only zeroes the pointer and leaves the native object
    // alive.
    swigCMemOwn = false;
    delete();
  }
  
  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    WelvavexSsiGnssJNI.ILinkErrorListenerProxy_change_ownership(this, swigCPtr, false);
  }
  
  public void swigTakeOwnership() {
    swigCMemOwn = true;
    WelvavexSsiGnssJNI.ILinkErrorListenerProxy_change_ownership(this, swigCPtr, true);
  }
  
  public boolean equals(Object obj) {
    if(obj instanceof ILinkErrorListenerProxy)
    return ((ILinkErrorListenerProxy) obj).swigCPtr == this.swigCPtr;
    else
    return false;
  }
  
  public int hashCode() {
    return (int) this.swigCPtr;
  }
  
  public void onConnectionLost() {
    WelvavexSsiGnssJNI.ILinkErrorListenerProxy_onConnectionLost(swigCPtr, this);
  }
  
  public ILinkErrorListenerProxy() {
    this(WelvavexSsiGnssJNI.new_ILinkErrorListenerProxy(), true);
    WelvavexSsiGnssJNI.ILinkErrorListenerProxy_director_connect(this, swigCPtr, swigCMemOwn, true);
  }
  
}
