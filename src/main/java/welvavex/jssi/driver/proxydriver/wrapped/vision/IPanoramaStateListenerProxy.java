/*
 * Lets Java code receive panorama state changes from native code. The no-argument constructor
 * creates an owned native listener and connects it to this object, so overrides of
 * onPanoramaStateChange in a subclass can receive events. swigReleaseOwnership and
 * swigTakeOwnership flip the swigCMemOwn flag and report the change natively. delete() frees the
 * native half only while that flag is true.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

public class IPanoramaStateListenerProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public IPanoramaStateListenerProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(IPanoramaStateListenerProxy obj) {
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
        WelvavexSsiVisionJNI.delete_IPanoramaStateListenerProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    // After release, delete() and finalize() leave the native listener allocated; change_ownership
    // is told false so both sides agree.
    swigCMemOwn = false;
    WelvavexSsiVisionJNI.IPanoramaStateListenerProxy_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    WelvavexSsiVisionJNI.IPanoramaStateListenerProxy_change_ownership(this, swigCPtr, true);
  }

  @Override
  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof IPanoramaStateListenerProxy)
      equal = (((IPanoramaStateListenerProxy) obj).swigCPtr == this.swigCPtr);
    return equal;
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  public IPanoramaStateListenerProxy() {
    this(WelvavexSsiVisionJNI.new_IPanoramaStateListenerProxy(), true);
    WelvavexSsiVisionJNI.IPanoramaStateListenerProxy_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

  public void onPanoramaStateChange(PanoramaStateUpdateEventProxy evt) {
    // A null evt is sent as pointer 0 via getCPtr.
    WelvavexSsiVisionJNI.IPanoramaStateListenerProxy_onPanoramaStateChange(swigCPtr, this, PanoramaStateUpdateEventProxy.getCPtr(evt), evt);
  }

}
