/*
 * Focus state listener handle whose public constructor makes a native listener and connects it to
 * this Java object, with methods to move ownership of the native memory. focusStateChanged
 * forwards an event's address and the event object to native.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

public class IFocusStateChangedListenerProxy {
  protected boolean swigCMemOwn;
  private long swigCPtr;

  protected IFocusStateChangedListenerProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IFocusStateChangedListenerProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiVisionJNI.delete_IFocusStateChangedListenerProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Clearing ownership first makes delete only zero the address, leaving the native object
   * unfreed.
   */
  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  /**
   * After this the Java handle no longer frees the native object, and native is told through
   * change_ownership with false.
   */
  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    WelvavexSsiVisionJNI.IFocusStateChangedListenerProxy_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    WelvavexSsiVisionJNI.IFocusStateChangedListenerProxy_change_ownership(this, swigCPtr, true);
  }

  public boolean equals(Object obj) {
    return obj instanceof IFocusStateChangedListenerProxy && ((IFocusStateChangedListenerProxy)obj).swigCPtr == swigCPtr;
  }

  public int hashCode() {
    return (int)swigCPtr;
  }

  public void focusStateChanged(FocusStateChangedEventProxy evt) {
    WelvavexSsiVisionJNI.IFocusStateChangedListenerProxy_focusStateChanged(swigCPtr, this, FocusStateChangedEventProxy.getCPtr(evt), evt);
  }

  /**
   * The native object is created owned, then director_connect receives this object, its address
   * and the ownership flag so native code is linked back to it.
   */
  public IFocusStateChangedListenerProxy() {
    this(WelvavexSsiVisionJNI.new_IFocusStateChangedListenerProxy(), true);
    WelvavexSsiVisionJNI.IFocusStateChangedListenerProxy_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

}
