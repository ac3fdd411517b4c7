/*
 * Wraps a native communicator that connects, cancels a pending connect, disconnects and exchanges
 * raw byte messages. It supports connection-state listeners and a message-received listener set
 * through setMessageReceivedListener. When created through the no-argument constructor, it is also
 * wired as a director, so a Java subclass can override these methods and native code calls the
 * override. Ownership can be handed over with swigReleaseOwnership or taken back with
 * swigTakeOwnership, which decides whether delete frees the native object.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class ICommunicatorProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public ICommunicatorProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(ICommunicatorProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_ICommunicatorProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Ownership is cleared before delete, so delete only zeroes the handle and does not free the
   * native object.
   */
  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  /**
   * Only the flag and the native side's ownership record change. The handle stays valid, so calls
   * keep working, but delete will no longer free the object.
   */
  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    WelvavexSsiCommonJNI.ICommunicatorProxy_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    WelvavexSsiCommonJNI.ICommunicatorProxy_change_ownership(this, swigCPtr, true);
  }

  public boolean equals(Object obj) {
    return (obj instanceof ICommunicatorProxy && ((ICommunicatorProxy)obj).swigCPtr == swigCPtr);
  }

  public int hashCode() {
    return (int)swigCPtr;
  }

  public boolean connect() {
    return WelvavexSsiCommonJNI.ICommunicatorProxy_connect(swigCPtr, this);
  }

  public boolean cancelConnect() {
    return WelvavexSsiCommonJNI.ICommunicatorProxy_cancelConnect(swigCPtr, this);
  }

  public boolean disconnect() {
    return WelvavexSsiCommonJNI.ICommunicatorProxy_disconnect(swigCPtr, this);
  }

  public void addConnectionStateChangedListener(IConnectionStateChangedListenerProxy listener) {
    WelvavexSsiCommonJNI.ICommunicatorProxy_addConnectionStateChangedListener(swigCPtr, this, IConnectionStateChangedListenerProxy.getCPtr(listener), listener);
  }

  public void removeConnectionStateChangedListener(IConnectionStateChangedListenerProxy listener) {
    WelvavexSsiCommonJNI.ICommunicatorProxy_removeConnectionStateChangedListener(swigCPtr, this, IConnectionStateChangedListenerProxy.getCPtr(listener), listener);
  }

  public ConnectionStateProxy getConnectionState() {
    return ConnectionStateProxy.swigToEnum(WelvavexSsiCommonJNI.ICommunicatorProxy_getConnectionState(swigCPtr, this));
  }

  public void pushMessage(byte[] message) {
    WelvavexSsiCommonJNI.ICommunicatorProxy_pushMessage(swigCPtr, this, message);
  }

  public void setMessageReceivedListener(IMessageReceivedListenerProxy listener) {
    WelvavexSsiCommonJNI.ICommunicatorProxy_setMessageReceivedListener(swigCPtr, this, IMessageReceivedListenerProxy.getCPtr(listener), listener);
  }

  public void onNewMessageReceived(byte[] message) {
    WelvavexSsiCommonJNI.ICommunicatorProxy_onNewMessageReceived(swigCPtr, this, message);
  }

  /**
   * The ownership flag, true here, is set before the director connect and passed to it, so both
   * sides agree on who frees the object.
   */
  public ICommunicatorProxy() {
    this(WelvavexSsiCommonJNI.new_ICommunicatorProxy(), true);
    WelvavexSsiCommonJNI.ICommunicatorProxy_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

}
