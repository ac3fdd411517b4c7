/*
 * Wraps a native controller internet link-parameter object and adds listener registration, a TCP
 * communicator setter and getter, and a reconnect call on top of ILinkParameterProxy. The
 * constructor hands the base class an upcast pointer and keeps the derived pointer in its own
 * field. Every call passes that derived pointer and this instance to WelvavexSsiGnssJNI.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

import welvavex.jssi.driver.proxydriver.wrapped.ITCPCommunicatorProxy;

public class ILinkParameterControllerInternetSettingsProxy extends ILinkParameterProxy {
  private long swigCPtr;
  
  protected ILinkParameterControllerInternetSettingsProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiGnssJNI.ILinkParameterControllerInternetSettingsProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }
  
  protected static long getCPtr(ILinkParameterControllerInternetSettingsProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  public synchronized void delete() {
    // The ownership flag lives in the base class. Once this branch clears it, super.delete only
    // zeroes the base pointer and does not destroy the same native object a second time.
    if(swigCPtr != 0) {
      if(swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_ILinkParameterControllerInternetSettingsProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }
  
  public boolean equals(Object obj) {
    if(obj instanceof ILinkParameterControllerInternetSettingsProxy)
    return ((ILinkParameterControllerInternetSettingsProxy) obj).swigCPtr == this.swigCPtr;
    else
    return false;
  }
  
  public int hashCode() {
    return (int) this.swigCPtr;
  }
  
  public void addLinkErrorListener(ILinkErrorListenerProxy listener) {
    // getCPtr sends a null listener as pointer 0.
    WelvavexSsiGnssJNI.ILinkParameterControllerInternetSettingsProxy_addLinkErrorListener(swigCPtr, this, ILinkErrorListenerProxy.getCPtr(listener), listener);
  }
  
  public void removeLinkErrorListener(ILinkErrorListenerProxy listener) {
    WelvavexSsiGnssJNI.ILinkParameterControllerInternetSettingsProxy_removeLinkErrorListener(swigCPtr, this, ILinkErrorListenerProxy.getCPtr(listener), listener);
  }
  
  public void setCommunicator(ITCPCommunicatorProxy Communicator) {
    WelvavexSsiGnssJNI.ILinkParameterControllerInternetSettingsProxy_setCommunicator(swigCPtr, this, ITCPCommunicatorProxy.getCPtr(Communicator), Communicator);
  }
  
  public ITCPCommunicatorProxy getCommunicator() {
    long cPtr = WelvavexSsiGnssJNI.ILinkParameterControllerInternetSettingsProxy_getCommunicator(swigCPtr, this);
    // A 0 pointer gives null. Otherwise the wrapper is built with ownership false, so deleting it
    // never destroys the communicator.
    return (cPtr == 0) ? null : new ITCPCommunicatorProxy(cPtr, false);
  }
  
  public void reconnectLink() {
    WelvavexSsiGnssJNI.ILinkParameterControllerInternetSettingsProxy_reconnectLink(swigCPtr, this);
  }
  
}
