/*
 * Listener wrapper through which native code reports measurement state changes to Java. Creating
 * it with the public constructor makes an owned native object and connects it as a director, so a
 * Java subclass that overrides measurementStateChanged receives the native callbacks. The
 * ownership methods let callers hand the native object's lifetime to the native side or take it
 * back.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class IMeasurementStateChangedListenerProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected IMeasurementStateChangedListenerProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IMeasurementStateChangedListenerProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_IMeasurementStateChangedListenerProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Clears ownership first so the following delete only zeroes the pointer and does not free the
   * native object.
   */
  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  /**
   * After this call neither delete nor finalize frees the native object; the flag here and the
   * native side's ownership state change together.
   */
  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    WelvavexSsiTotalStationJNI.IMeasurementStateChangedListenerProxy_change_ownership(this, swigCPtr, false);
  }

  /**
   * Makes Java responsible again, so a later delete or finalize frees the native listener.
   */
  public void swigTakeOwnership() {
    swigCMemOwn = true;
    WelvavexSsiTotalStationJNI.IMeasurementStateChangedListenerProxy_change_ownership(this, swigCPtr, true);
  }

  public boolean equals(Object obj) {
    if(!(obj instanceof IMeasurementStateChangedListenerProxy))
      return false;
    return ((IMeasurementStateChangedListenerProxy)obj).swigCPtr == this.swigCPtr;
  }

  public int hashCode() {
    return (int)this.swigCPtr;
  }

  /**
   * Calling this on the base class forwards to the native implementation; a null event is sent as
   * pointer 0.
   */
  public void measurementStateChanged(MeasurementStateChangedEventProxy event) {
    WelvavexSsiTotalStationJNI.IMeasurementStateChangedListenerProxy_measurementStateChanged(swigCPtr, this, MeasurementStateChangedEventProxy.getCPtr(event), event);
  }

  /**
   * Delegates to the protected constructor with ownership true, then connects the director using
   * the just-stored pointer and flag, so the order of these two lines matters.
   */
  public IMeasurementStateChangedListenerProxy() {
    this(WelvavexSsiTotalStationJNI.new_IMeasurementStateChangedListenerProxy(), true);
    WelvavexSsiTotalStationJNI.IMeasurementStateChangedListenerProxy_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

}
