/*
 * Wraps a native RTK initialization interface for Java. getSsiRTKInitialization asks the native
 * side for that interface on a general ISsiInterfaceProxy and wraps the pointer it returns. reset
 * forwards to that pointer. delete, or finalize, then drops the pointer.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

import welvavex.jssi.driver.proxydriver.wrapped.ISsiInterfaceProxy;

public class ISsiRTKInitializationProxy extends ISsiInterfaceProxy {
  private long swigCPtr;

  protected ISsiRTKInitializationProxy(long cPtr, boolean cMemoryOwn) {
    // The base class keeps the pointer converted by the Upcast call, while this class keeps the
    // unconverted one for its own native calls.
    super(WelvavexSsiGnssJNI.ISsiRTKInitializationProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ISsiRTKInitializationProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_ISsiRTKInitializationProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof ISsiRTKInitializationProxy)
      equal = ((ISsiRTKInitializationProxy)obj).swigCPtr == this.swigCPtr;
    return equal;
  }

  public int hashCode() {
    return (int)swigCPtr;
  }

  public void reset() {
    WelvavexSsiGnssJNI.ISsiRTKInitializationProxy_reset(swigCPtr, this);
  }

  static public ISsiRTKInitializationProxy getSsiRTKInitialization(ISsiInterfaceProxy ssiObject) {
    long cPtr = WelvavexSsiGnssJNI.ISsiRTKInitializationProxy_getSsiRTKInitialization(ISsiInterfaceProxy.getCPtr(ssiObject), ssiObject);
    // A zero pointer yields null. Otherwise the wrapper is built with ownership false, so delete
    // only clears its pointers and leaves the native object alive.
    return (cPtr == 0) ? null : new ISsiRTKInitializationProxy(cPtr, false);
  }

}
