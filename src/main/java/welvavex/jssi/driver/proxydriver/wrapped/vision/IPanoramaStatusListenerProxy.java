/*
 * Lets Java code receive panorama status changes from native code. The no-argument constructor
 * creates an owned native listener and connects it to this object, so a subclass can override
 * onPanoramaStatusChange to handle updates. Ownership can move between Java and native code
 * through the release and take methods, and delete() frees the native half only while this wrapper
 * owns it.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

public class IPanoramaStatusListenerProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public IPanoramaStatusListenerProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(IPanoramaStatusListenerProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiVisionJNI.delete_IPanoramaStatusListenerProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    WelvavexSsiVisionJNI.IPanoramaStatusListenerProxy_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    // With ownership taken, a later delete() or finalization frees the native listener through
    // delete_IPanoramaStatusListenerProxy.
    swigCMemOwn = true;
    WelvavexSsiVisionJNI.IPanoramaStatusListenerProxy_change_ownership(this, swigCPtr, true);
  }

  @Override
  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof IPanoramaStatusListenerProxy)
      equal = (((IPanoramaStatusListenerProxy) obj).swigCPtr == this.swigCPtr);
    return equal;
  }

  @Override
  public int hashCode() {
    // Keeps only the low 32 bits of the pointer; for example 0x100000010 hashes to 16, which stays
    // consistent with equals because equals compares the full pointer.
    return (int) swigCPtr;
  }

  public IPanoramaStatusListenerProxy() {
    this(WelvavexSsiVisionJNI.new_IPanoramaStatusListenerProxy(), true);
    WelvavexSsiVisionJNI.IPanoramaStatusListenerProxy_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

  public void onPanoramaStatusChange(PanoramaStatusUpdateEventProxy updateEvt) {
    WelvavexSsiVisionJNI.IPanoramaStatusListenerProxy_onPanoramaStatusChange(swigCPtr, this, PanoramaStatusUpdateEventProxy.getCPtr(updateEvt), updateEvt);
  }

}
