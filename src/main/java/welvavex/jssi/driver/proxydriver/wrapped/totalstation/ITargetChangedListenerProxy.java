/*
 * Wraps a native target-change listener so that Java code can receive its callbacks. The public
 * constructor creates the native object and connects this Java object to it as a director, so
 * native calls to targetChanged can reach a Java subclass override. The swigCPtr and swigCMemOwn
 * pair decides whether delete frees the native object. Equality and hashing follow the native
 * address.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

/**
 * This interface is used for receiving notifications (using swig_callback) about target changes.
 */
public class ITargetChangedListenerProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected ITargetChangedListenerProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ITargetChangedListenerProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Has effect only once, because the pointer is zeroed after the first call, so later calls and
   * finalize do nothing. The native delete happens only while this proxy owns the object.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_ITargetChangedListenerProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Clears ownership first, so the delete that follows only zeroes the pointer and leaves the
   * native object alive.
   */
  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    WelvavexSsiTotalStationJNI.ITargetChangedListenerProxy_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    WelvavexSsiTotalStationJNI.ITargetChangedListenerProxy_change_ownership(this, swigCPtr, true);
  }

  @Override
  public boolean equals(Object other) {
    return other instanceof ITargetChangedListenerProxy && (((ITargetChangedListenerProxy) other).swigCPtr == this.swigCPtr);
  }

  @Override
  public int hashCode() {
    return (int)this.swigCPtr;
  }

  public void targetChanged(TargetChangedEventProxy ev) {
    WelvavexSsiTotalStationJNI.ITargetChangedListenerProxy_targetChanged(swigCPtr, this, TargetChangedEventProxy.getCPtr(ev), ev);
  }

  public ITargetChangedListenerProxy() {
    this(WelvavexSsiTotalStationJNI.new_ITargetChangedListenerProxy(), true);
    WelvavexSsiTotalStationJNI.ITargetChangedListenerProxy_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

}
