/*
 * A Java listener for streaming state changes that is backed by a native object. The no-argument
 * constructor creates that object and connects it as a director, so native calls to
 * streamingStateChanged can reach Java overrides. The owner flag decides whether delete frees the
 * native object. swigReleaseOwnership and swigTakeOwnership change the flag and the native
 * ownership record together, so both sides agree on who frees the object.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class IStreamingStateChangedListenerProxy {
  protected boolean swigCMemOwn;
  private long swigCPtr;

  public IStreamingStateChangedListenerProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(IStreamingStateChangedListenerProxy obj) {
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
        WelvavexSsiCommonJNI.delete_IStreamingStateChangedListenerProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Ownership is cleared first, so the following delete only forgets the pointer and never frees
   * native memory.
   */
  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    WelvavexSsiCommonJNI.IStreamingStateChangedListenerProxy_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    WelvavexSsiCommonJNI.IStreamingStateChangedListenerProxy_change_ownership(this, swigCPtr, true);
  }

  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof IStreamingStateChangedListenerProxy)
      equal = (((IStreamingStateChangedListenerProxy) obj).swigCPtr == this.swigCPtr);
    return equal;
  }

  public int hashCode() {
    return (int) swigCPtr; 
  }

  public void streamingStateChanged(StreamingStateChangedEventProxy e) {
    // The event object is passed along with its pointer, which keeps the Java event reachable for
    // the duration of the native call.
    WelvavexSsiCommonJNI.IStreamingStateChangedListenerProxy_streamingStateChanged(swigCPtr, this, StreamingStateChangedEventProxy.getCPtr(e), e);
  }

  public IStreamingStateChangedListenerProxy() {
    this(WelvavexSsiCommonJNI.new_IStreamingStateChangedListenerProxy(), true);
    // This has to follow this(...), because director_connect reads swigCPtr and swigCMemOwn, which
    // that call has just set.
    WelvavexSsiCommonJNI.IStreamingStateChangedListenerProxy_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

}
