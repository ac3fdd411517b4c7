/*
 * Exposes a native power interface: the current power source, the list of all sources, and
 * listener registration for changes of the current source. The current source comes back as a
 * non-owning wrapper, while the source list is an owned vector freed with its Java wrapper. A
 * static lookup narrows a general interface to this view or returns null.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class ISsiPowerProxy extends ISsiInterfaceProxy {
  private long swigCPtr;

  public ISsiPowerProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiCommonJNI.ISsiPowerProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(ISsiPowerProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_ISsiPowerProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  @Override
  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof ISsiPowerProxy)
      equal = (((ISsiPowerProxy) obj).swigCPtr == this.swigCPtr);
    return equal;
  }

  @Override
  public int hashCode() {
    return (int)swigCPtr;
  }

  public void addCurrentPowerSourceChangedListener(ICurrentPowerSourceChangedListenerProxy listener) {
    // The listener's native address comes from getCPtr, so null becomes 0. The Java object is
    // passed as well.
    WelvavexSsiCommonJNI.ISsiPowerProxy_addCurrentPowerSourceChangedListener(swigCPtr, this, ICurrentPowerSourceChangedListenerProxy.getCPtr(listener), listener);
  }

  public void removeCurrentPowerSourceChangedListener(ICurrentPowerSourceChangedListenerProxy listener) {
    WelvavexSsiCommonJNI.ISsiPowerProxy_removeCurrentPowerSourceChangedListener(swigCPtr, this, ICurrentPowerSourceChangedListenerProxy.getCPtr(listener), listener);
  }

  public IPowerSourceProxy getCurrentPowersource() {
    // Wrapped without ownership, so deleting the source wrapper leaves the native source alive.
    return new IPowerSourceProxy(WelvavexSsiCommonJNI.ISsiPowerProxy_getCurrentPowersource(swigCPtr, this), false);
  }

  public IPowerSourceVector getPowerSources() {
    // Ownership true, so the vector's native storage is freed when its wrapper is deleted or
    // finalized.
    return new IPowerSourceVector(WelvavexSsiCommonJNI.ISsiPowerProxy_getPowerSources(swigCPtr, this), true);
  }

  public static ISsiPowerProxy getSsiPower(ISsiInterfaceProxy ssiInterface) {
    long cPtr = WelvavexSsiCommonJNI.ISsiPowerProxy_getSsiPower(ISsiInterfaceProxy.getCPtr(ssiInterface), ssiInterface);
    return (cPtr == 0) ? null : new ISsiPowerProxy(cPtr, false);
  }
}
