package welvavex.jssi.driver.proxydriver.wrapped.gnss;

import welvavex.jssi.driver.proxydriver.wrapped.ISensorPropertyProxy;

public class IReceiverIdPropertyProxy extends ISensorPropertyProxy {
  private long swigCPtr;

  protected IReceiverIdPropertyProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiGnssJNI.IReceiverIdPropertyProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IReceiverIdPropertyProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  protected void finalize() {
    delete();
  }

  @Override
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_IReceiverIdPropertyProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  /**
   * Returns null when the native result is 0. The wrapper is non-owning, so delete() never frees
   * it.
   */
  public static IReceiverIdPropertyProxy getReceiverIdProperty(ISensorPropertyProxy property) {
    // Passing property itself keeps it reachable for the length of the native call.
    long cPtr = WelvavexSsiGnssJNI.IReceiverIdPropertyProxy_getReceiverIdProperty(ISensorPropertyProxy.getCPtr(property), property);
    return (cPtr == 0) ? null : new IReceiverIdPropertyProxy(cPtr, false);
  }

  /**
   * Call only before delete(), which sets swigCPtr to 0.
   */
  public int getValue() {
    return WelvavexSsiGnssJNI.IReceiverIdPropertyProxy_getValue(swigCPtr, this);
  }
}
