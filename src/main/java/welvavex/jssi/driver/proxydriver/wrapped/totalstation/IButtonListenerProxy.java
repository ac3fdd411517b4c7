/*
 * Lets Java code act as a native button listener with down, long-press and up callbacks. The
 * public constructor creates the native object and connects it to this Java instance. Ownership
 * can move either way with swigReleaseOwnership and swigTakeOwnership, and delete frees the native
 * object only while swigCMemOwn is true.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class IButtonListenerProxy {
  /**
   * Decides whether delete frees the native listener.
   */
  protected boolean swigCMemOwn;
  private long swigCPtr;

  protected IButtonListenerProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IButtonListenerProxy obj) {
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
        WelvavexSsiTotalStationJNI.delete_IButtonListenerProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  protected void swigDirectorDisconnect() {
    // Clearing ownership first makes the following delete only zero the pointer, leaving the
    // native object alive.
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    // The native side is told of the change along with the Java flag.
    WelvavexSsiTotalStationJNI.IButtonListenerProxy_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    WelvavexSsiTotalStationJNI.IButtonListenerProxy_change_ownership(this, swigCPtr, true);
  }

  public boolean equals(Object obj) {
    return obj instanceof IButtonListenerProxy && ((IButtonListenerProxy)obj).swigCPtr == this.swigCPtr;
  }

  public int hashCode() {
    return (int) this.swigCPtr;
  }

  public void onButtonDown(ButtonTypeProxy button) {
    // A null button throws NullPointerException at swigValue before any native call.
    WelvavexSsiTotalStationJNI.IButtonListenerProxy_onButtonDown(swigCPtr, this, button.swigValue());
  }

  public void onButtonLongPressed(ButtonTypeProxy button) {
    WelvavexSsiTotalStationJNI.IButtonListenerProxy_onButtonLongPressed(swigCPtr, this, button.swigValue());
  }

  public void onButtonUp(ButtonTypeProxy button) {
    WelvavexSsiTotalStationJNI.IButtonListenerProxy_onButtonUp(swigCPtr, this, button.swigValue());
  }

  public IButtonListenerProxy() {
    this(WelvavexSsiTotalStationJNI.new_IButtonListenerProxy(), true);
    // Links the new native object to this Java instance, passing the ownership flag, which is true
    // here.
    WelvavexSsiTotalStationJNI.IButtonListenerProxy_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

  }
