/*
 * Forwards native electronic-bubble state updates to Java. Constructing this class with no
 * arguments creates a native listener owned by Java and connects it to this object. From then on,
 * native code can call onElectronicBubbleStateUpdate on this object or on a subclass override. The
 * ownership flag and change_ownership decide which side frees the native listener. delete zeroes
 * the handle in every case.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

/**
 * Special proxy class using 'director' feature, so client can listen to
 * electronic bubble state events. The virtual methods are overridden with proxy
 * implementations, so the JNI layer is able to call these methods.
 */
public class IElectronicBubbleStateListenerProxy {
  protected boolean swigCMemOwn;
  private long swigCPtr;

  protected IElectronicBubbleStateListenerProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IElectronicBubbleStateListenerProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_IElectronicBubbleStateListenerProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Only zeroes the handle. Ownership is cleared before delete, so the native listener is left
   * alive.
   */
  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  /**
   * After this call, neither delete nor finalize frees the native listener, because the native
   * side now owns it.
   */
  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    WelvavexSsiGnssJNI.IElectronicBubbleStateListenerProxy_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    WelvavexSsiGnssJNI.IElectronicBubbleStateListenerProxy_change_ownership(this, swigCPtr, true);
  }

  public boolean equals(Object other) {
    return (other instanceof IElectronicBubbleStateListenerProxy) && (((IElectronicBubbleStateListenerProxy)other).swigCPtr == this.swigCPtr);
  }

  public int hashCode() {
    return (int)swigCPtr;
  }

  /**
   * A null state argument is sent to native code as handle 0.
   */
  public void onElectronicBubbleStateUpdate(ElectronicBubbleStateUpdateProxy state) {
    WelvavexSsiGnssJNI.IElectronicBubbleStateListenerProxy_onElectronicBubbleStateUpdate(swigCPtr, this, ElectronicBubbleStateUpdateProxy.getCPtr(state), state);
  }

  /**
   * The order matters: the native object must exist and be stored in swigCPtr before
   * director_connect can bind it to this instance.
   */
  public IElectronicBubbleStateListenerProxy() {
    this(WelvavexSsiGnssJNI.new_IElectronicBubbleStateListenerProxy(), true);
    WelvavexSsiGnssJNI.IElectronicBubbleStateListenerProxy_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

}
