/*
 * Wraps a native session-info interface. It forwards session deletion and session-list reads
 * through JNI using the stored address, and it frees that native object in delete only when this
 * wrapper owns it. Instances come from getSsiSessionInfo, which returns an unowned view of a
 * parent interface.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

import welvavex.jssi.driver.proxydriver.wrapped.ISsiInterfaceProxy;

public class ISsiSessionInfoProxy extends welvavex.jssi.driver.proxydriver.wrapped.ISsiInterfaceProxy {
	private long swigCPtr;
	
  protected ISsiSessionInfoProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiGnssJNI.ISsiSessionInfoProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }
  
  protected static long getCPtr(ISsiSessionInfoProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * The ownership flag is reset first, so repeated or finalizer calls free nothing twice; the base
   * handle is released last.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_ISsiSessionInfoProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

public boolean equals(Object obj) {
	return (obj instanceof ISsiSessionInfoProxy) && (((ISsiSessionInfoProxy)obj).swigCPtr == swigCPtr);
}
public int hashCode() {
	return (int)swigCPtr;
}


  public void deleteSession(ILogSessionNameProxy name) {
    WelvavexSsiGnssJNI.ISsiSessionInfoProxy_deleteSession(swigCPtr, this, ILogSessionNameProxy.getCPtr(name), name);
  }

  public SessionListContainerProxy readSessionList() {
    // There is no zero check here, so a wrapper is always returned, and it does not own the native
    // list.
    return new SessionListContainerProxy(WelvavexSsiGnssJNI.ISsiSessionInfoProxy_readSessionList(swigCPtr, this), false);
  }

  public static ISsiSessionInfoProxy getSsiSessionInfo(ISsiInterfaceProxy parent) {
    long cPtr = WelvavexSsiGnssJNI.ISsiSessionInfoProxy_getSsiSessionInfo(ISsiInterfaceProxy.getCPtr(parent), parent);
    // A 0 address from the native lookup yields null instead of a wrapper.
    return (cPtr == 0) ? null : new ISsiSessionInfoProxy(cPtr, false);
  }

}
