/*
 * Wraps a native service-information object, releasing it on delete or finalization only when it
 * is owned. Seven static getters each ask the native layer for one specific kind of service
 * information from a given service-info object and wrap the result in a non-owning proxy, or
 * return null when the native layer yields address 0. The public constructor creates a fresh
 * native object owned by the new proxy.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class IServiceInfoProxy {
   private long swigCPtr;
  /**
   * Decides whether delete frees the native object; false for proxies handed out by other
   * wrappers, true for ones made by the public constructor.
   */
  protected boolean swigCMemOwn;

  protected IServiceInfoProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IServiceInfoProxy obj) {
    // Returns 0 for null, so each static getter forwards a null argument to the native layer as
    // address 0.
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * Clearing ownership before the native free and zeroing the address after it make repeated
   * calls, and the finalizer after an explicit call, harmless.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_IServiceInfoProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof IServiceInfoProxy)
      equal = ((IServiceInfoProxy)obj).swigCPtr == this.swigCPtr;
    return equal;
  }

  public int hashCode() {
    return (int) swigCPtr;
  }

  public static INextServiceDateInfoProxy getNextServiceDateInfo(IServiceInfoProxy iServiceInfo) {
    long cPtr = WelvavexSsiTotalStationJNI.IServiceInfoProxy_getNextServiceDateInfo(getCPtr(iServiceInfo), iServiceInfo);
    // Built with ownership false: the returned proxy never frees the native object, and callers
    // must not use it after that object is released elsewhere.
    return (cPtr == 0) ? null : new INextServiceDateInfoProxy(cPtr, false);
  }

  public static IRuntimeInfoProxy getRuntimeInfo(IServiceInfoProxy iServiceInfo) {
    long cPtr = WelvavexSsiTotalStationJNI.IServiceInfoProxy_getRuntimeInfo(getCPtr(iServiceInfo), iServiceInfo);
    return (cPtr == 0) ? null : new IRuntimeInfoProxy(cPtr, false);
  }

  public static IRuntimeLeftInfoProxy getRuntimeLeftInfo(IServiceInfoProxy iServiceInfo) {
    long cPtr = WelvavexSsiTotalStationJNI.IServiceInfoProxy_getRuntimeLeftInfo(getCPtr(iServiceInfo), iServiceInfo);
    return (cPtr == 0) ? null : new IRuntimeLeftInfoProxy(cPtr, false);
  }

  public static IServiceRequiredInfoProxy getServiceRequiredInfo(IServiceInfoProxy iServiceInfo) {
    long cPtr = WelvavexSsiTotalStationJNI.IServiceInfoProxy_getServiceRequiredInfo(getCPtr(iServiceInfo), iServiceInfo);
    return (cPtr == 0) ? null : new IServiceRequiredInfoProxy(cPtr, false);
  }

  public static ILaserNeedsServiceInfoProxy getLaserNeedsServiceInfo(IServiceInfoProxy iServiceInfo) {
    long cPtr = WelvavexSsiTotalStationJNI.IServiceInfoProxy_getLaserNeedsServiceInfo(getCPtr(iServiceInfo), iServiceInfo);
    return (cPtr == 0) ? null : new ILaserNeedsServiceInfoProxy(cPtr, false);
  }

  public static ILaserLowPowerRuntimeInfoProxy getLaserLowPowerRuntimeInfo(IServiceInfoProxy iServiceInfo) {
    long cPtr = WelvavexSsiTotalStationJNI.IServiceInfoProxy_getLaserLowPowerRuntimeInfo(getCPtr(iServiceInfo), iServiceInfo);
    return (cPtr == 0) ? null : new ILaserLowPowerRuntimeInfoProxy(cPtr, false);
  }

  public static ILaserHighPowerRuntimeInfoProxy getLaserHighPowerRuntimeInfo(IServiceInfoProxy iServiceInfo) {
    long cPtr = WelvavexSsiTotalStationJNI.IServiceInfoProxy_getLaserHighPowerRuntimeInfo(getCPtr(iServiceInfo), iServiceInfo);
    return (cPtr == 0) ? null : new ILaserHighPowerRuntimeInfoProxy(cPtr, false);
  }

  public IServiceInfoProxy() {
    // Creates the native object and marks this proxy as its owner, so delete or finalization frees
    // it.
    this(WelvavexSsiTotalStationJNI.new_IServiceInfoProxy(), true);
  }

}
