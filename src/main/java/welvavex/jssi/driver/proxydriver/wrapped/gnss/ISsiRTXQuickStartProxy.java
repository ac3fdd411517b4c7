/*
 * Wraps a native RTX quick-start interface that getSsiRTXQuickStart obtains from a general
 * ISsiInterfaceProxy. Listener registration, the current-state query, setting a reference
 * position, completing and cancelling are each forwarded with swigCPtr to WelvavexSsiGnssJNI. The
 * proxy also passes itself on every call.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

import welvavex.jssi.driver.proxydriver.wrapped.ISsiInterfaceProxy;

public class ISsiRTXQuickStartProxy extends ISsiInterfaceProxy {
  private long swigCPtr;

  protected ISsiRTXQuickStartProxy(long cPtr, boolean cMemoryOwn) {
    // The base class holds the upcast pointer, while swigCPtr keeps the original pointer for this
    // class's calls.
    super(WelvavexSsiGnssJNI.ISsiRTXQuickStartProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ISsiRTXQuickStartProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      // swigCMemOwn is cleared before the native delete so that repeated delete or finalize calls
      // free the object at most once.
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_ISsiRTXQuickStartProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof ISsiRTXQuickStartProxy)
      equal = ((ISsiRTXQuickStartProxy)obj).swigCPtr == this.swigCPtr;
    return equal;
  }

  public int hashCode() {
    // The cast keeps the low 32 bits, so 0x100000010 hashes to 16.
    return (int)swigCPtr;
  }

  public void addRTXInitializationStateListener(IRTXInitializationStateListenerProxy listener) {
    WelvavexSsiGnssJNI.ISsiRTXQuickStartProxy_addRTXInitializationStateListener(swigCPtr, this, IRTXInitializationStateListenerProxy.getCPtr(listener), listener);
  }

  public void removeRTXInitializationStateListener(IRTXInitializationStateListenerProxy listener) {
    WelvavexSsiGnssJNI.ISsiRTXQuickStartProxy_removeRTXInitializationStateListener(swigCPtr, this, IRTXInitializationStateListenerProxy.getCPtr(listener), listener);
  }

  public RTXInitializationStateProxy getCurrentState() {
    // The integer from the native side is mapped to a RTXInitializationStateProxy constant by
    // swigToEnum.
    return RTXInitializationStateProxy.swigToEnum(WelvavexSsiGnssJNI.ISsiRTXQuickStartProxy_getCurrentState(swigCPtr, this));
  }

  public void initRTXReferencePosition(CoordinatesProxy referencePosition) {
    // The coordinates go across as their pointer, 0 for null, plus the Java object.
    WelvavexSsiGnssJNI.ISsiRTXQuickStartProxy_initRTXReferencePosition(swigCPtr, this, CoordinatesProxy.getCPtr(referencePosition), referencePosition);
  }

  public void completeInitialization() {
    WelvavexSsiGnssJNI.ISsiRTXQuickStartProxy_completeInitialization(swigCPtr, this);
  }

  public void cancelInitRTXReferencePosition() {
    WelvavexSsiGnssJNI.ISsiRTXQuickStartProxy_cancelInitRTXReferencePosition(swigCPtr, this);
  }

  static public ISsiRTXQuickStartProxy getSsiRTXQuickStart(ISsiInterfaceProxy ssiObject) {
    long cPtr = WelvavexSsiGnssJNI.ISsiRTXQuickStartProxy_getSsiRTXQuickStart(ISsiInterfaceProxy.getCPtr(ssiObject), ssiObject);
    // A zero pointer gives null. Otherwise the proxy is built with ownership false, so its delete
    // does not free the native interface.
    return (cPtr == 0) ? null : new ISsiRTXQuickStartProxy(cPtr, false);
  }

}
