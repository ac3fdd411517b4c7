/*
 * Wraps a native listener for tilt-state changes. The public constructor allocates the native
 * object, marks it owned and connects it as a director, so native code can call tiltStateChanged
 * on a Java subclass. delete, finalize and swigDirectorDisconnect all go through one synchronized
 * path, which frees the native object only while it is owned and then zeroes the pointer.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

/**
 * This interface is used for receiving notifications (using swig_callback) about changes of the current tilt state.
 */
public class ITiltStateChangedListenerProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected ITiltStateChangedListenerProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ITiltStateChangedListenerProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_ITiltStateChangedListenerProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Ownership is cleared before delete, so disconnecting releases the Java side without freeing
   * the native listener.
   */
  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    WelvavexSsiTotalStationJNI.ITiltStateChangedListenerProxy_change_ownership(this, swigCPtr, false);
  }

  /**
   * Makes delete and finalize free the native listener again, and tells the native side of the
   * change as well.
   */
  public void swigTakeOwnership() {
    swigCMemOwn = true;
    WelvavexSsiTotalStationJNI.ITiltStateChangedListenerProxy_change_ownership(this, swigCPtr, true);
  }

  @Override
  public boolean equals(Object other) {
    return other instanceof ITiltStateChangedListenerProxy && (((ITiltStateChangedListenerProxy) other).swigCPtr == this.swigCPtr);
  }

  @Override
  public int hashCode() {
    return (int)this.swigCPtr;
  }

  public void tiltStateChanged(TiltStateChangedEventProxy ev) {
    WelvavexSsiTotalStationJNI.ITiltStateChangedListenerProxy_tiltStateChanged(swigCPtr, this, TiltStateChangedEventProxy.getCPtr(ev), ev);
  }

  public ITiltStateChangedListenerProxy() {
    this(WelvavexSsiTotalStationJNI.new_ITiltStateChangedListenerProxy(), true);
    WelvavexSsiTotalStationJNI.ITiltStateChangedListenerProxy_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

}
