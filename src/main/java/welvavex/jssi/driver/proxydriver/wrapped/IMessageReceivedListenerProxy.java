/*
 * Wraps a native message listener so Java code can invoke its callbacks. Both onMessageReceived
 * overloads pass the stored pointer and the byte array to WelvavexSsiCommonJNI. The ownership flag
 * decides whether delete() or finalize releases the native listener.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

/**
 * Listener for received messages
 */
public class IMessageReceivedListenerProxy {
  protected boolean swigCMemOwn;
  private long swigCPtr;

  public IMessageReceivedListenerProxy(long cPtr, boolean bFutureUse) {
    swigCMemOwn = bFutureUse;
    swigCPtr = cPtr;
  }

  public static long getCPtr(IMessageReceivedListenerProxy obj) {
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
        WelvavexSsiCommonJNI.delete_IMessageReceivedListenerProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

	@Override
	public boolean equals(Object odj) {
	  if (odj instanceof IMessageReceivedListenerProxy)
		if (((IMessageReceivedListenerProxy)odj).swigCPtr == this.swigCPtr) 
		 return true;	  
	  return false;
	}
	
	@Override
	public int hashCode() {	
	  return (int)this.swigCPtr;
	}
	
  /**
   * callback for receiving messages (array)
   */
  public void onMessageReceived(byte[] messages) {
    // The whole array is passed with no separate length.
    WelvavexSsiCommonJNI.IMessageReceivedListenerProxy_onMessageReceived__SWIG_0(swigCPtr, this, messages);
  }

  /**
   * callback for receiving messages (array+length)
   */
  public void onMessageReceived(byte[] messages, long length) {
    // The length travels as a separate long that Java does not check against messages.length, so
    // how the two relate is decided on the native side.
    WelvavexSsiCommonJNI.IMessageReceivedListenerProxy_onMessageReceived__SWIG_1(swigCPtr, this, messages, length);
  }

}
