/*
 * Lets Java code receive panorama image updates from native code. The no-argument constructor
 * creates a native listener and connects it back to this object, so a subclass that overrides
 * onPanoramaUpdate can handle the events. Ownership of the native half can be moved with
 * swigReleaseOwnership and swigTakeOwnership. delete() frees the native half only while this
 * wrapper owns it.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

public class IPanoramaImageListenerProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public IPanoramaImageListenerProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(IPanoramaImageListenerProxy obj) {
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
        WelvavexSsiVisionJNI.delete_IPanoramaImageListenerProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  protected void swigDirectorDisconnect() {
    // Clearing ownership first means delete() only zeroes the pointer and never frees the native
    // listener.
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    WelvavexSsiVisionJNI.IPanoramaImageListenerProxy_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    WelvavexSsiVisionJNI.IPanoramaImageListenerProxy_change_ownership(this, swigCPtr, true);
  }

  @Override
  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof IPanoramaImageListenerProxy)
      equal = (((IPanoramaImageListenerProxy) obj).swigCPtr == this.swigCPtr);
    return equal;
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  public IPanoramaImageListenerProxy() {
    // The native object must exist before director_connect, because the connect call is given its
    // pointer and the current ownership flag.
    this(WelvavexSsiVisionJNI.new_IPanoramaImageListenerProxy(), true);
    WelvavexSsiVisionJNI.IPanoramaImageListenerProxy_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

  public void onPanoramaUpdate(PanoramaUpdateEventProxy evt) {
    WelvavexSsiVisionJNI.IPanoramaImageListenerProxy_onPanoramaUpdate(swigCPtr, this, PanoramaUpdateEventProxy.getCPtr(evt), evt);
  }

}
