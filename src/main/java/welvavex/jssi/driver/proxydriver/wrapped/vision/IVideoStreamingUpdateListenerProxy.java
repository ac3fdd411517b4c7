/*
 * Lets Java code receive video streaming updates from native code. The no-argument constructor
 * creates an owned native listener and connects it to this object, so a subclass can override
 * videoStreamigUpdate to handle events. swigReleaseOwnership and swigTakeOwnership move ownership
 * of the native half, and delete() frees it only while this wrapper owns it.
 * swigDirectorDisconnect drops the pointer without freeing anything.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

public class IVideoStreamingUpdateListenerProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public IVideoStreamingUpdateListenerProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(IVideoStreamingUpdateListenerProxy obj) {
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
        WelvavexSsiVisionJNI.delete_IVideoStreamingUpdateListenerProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    // After release, delete() only drops the pointer and leaves the native listener allocated.
    swigCMemOwn = false;
    WelvavexSsiVisionJNI.IVideoStreamingUpdateListenerProxy_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    WelvavexSsiVisionJNI.IVideoStreamingUpdateListenerProxy_change_ownership(this, swigCPtr, true);
  }

  @Override
  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof IVideoStreamingUpdateListenerProxy)
      equal = (((IVideoStreamingUpdateListenerProxy) obj).swigCPtr == this.swigCPtr);
    return equal;
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  public void videoStreamigUpdate(VideoStreamingUpdateEventProxy evt) {
    WelvavexSsiVisionJNI.IVideoStreamingUpdateListenerProxy_videoStreamigUpdate(swigCPtr, this, VideoStreamingUpdateEventProxy.getCPtr(evt), evt);
  }

  public IVideoStreamingUpdateListenerProxy() {
    this(WelvavexSsiVisionJNI.new_IVideoStreamingUpdateListenerProxy(), true);
    // Connects only after the native object exists; its pointer and the current ownership flag,
    // true here, are passed to director_connect.
    WelvavexSsiVisionJNI.IVideoStreamingUpdateListenerProxy_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

}
