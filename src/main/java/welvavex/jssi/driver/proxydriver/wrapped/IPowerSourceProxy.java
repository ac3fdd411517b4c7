/*
 * Wraps a native power-source object by its address so Java can read its type and reach the
 * internal battery, radio battery or external power it exposes. Each accessor passes the stored
 * address to the native layer. The battery and power getters return new non-owning wrappers, or
 * null when the native side answers with address 0. Freeing goes through delete, called directly
 * or from finalization.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class IPowerSourceProxy {
  /**
   * Native address of the wrapped object; set to 0 once delete has run.
   */
  private long swigCPtr;
  protected boolean swigCMemOwn;
  
  public IPowerSourceProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(IPowerSourceProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  @SuppressWarnings("deprecation")
protected void finalize() {
    delete();
  }
  
  /**
   * Frees the native object only when this wrapper owns it. Clearing the flag and zeroing the
   * address make a repeat call, such as finalize after an explicit delete, do nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_IPowerSourceProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  public boolean equals(Object obj)
  {
    boolean equal = false;
    if (obj instanceof IPowerSourceProxy)
      equal = ((IPowerSourceProxy)obj).swigCPtr == this.swigCPtr;
    return equal;
  }

  public int hashCode()
  {
    // Only the low 32 bits of the address survive the cast, so address 0x100000010 hashes to 16.
    return (int)this.swigCPtr;
  }
  
  public PowerSourceTypeProxy getPowerSourceType() {
    return PowerSourceTypeProxy.swigToEnum(WelvavexSsiCommonJNI.IPowerSourceProxy_getPowerSourceType(swigCPtr, this));
  }
  
  public static IInternalBatteryProxy getInternalBattery(IPowerSourceProxy instance) {
    long cPtr = WelvavexSsiCommonJNI.IPowerSourceProxy_getInternalBattery(IPowerSourceProxy.getCPtr(instance), instance);
    // The wrapper is built with ownership false, so deleting it never frees the native battery.
    return (cPtr == 0) ? null : new IInternalBatteryProxy(cPtr, false);
  }
  
  public static IRadioBatteryProxy getRadioBattery(IPowerSourceProxy instance) {
    long cPtr = WelvavexSsiCommonJNI.IPowerSourceProxy_getRadioBattery(IPowerSourceProxy.getCPtr(instance), instance);
    return (cPtr == 0) ? null : new IRadioBatteryProxy(cPtr, false);
  }
  
  public static IExternalPowerProxy getExternalPower(IPowerSourceProxy instance) {
    long cPtr = WelvavexSsiCommonJNI.IPowerSourceProxy_getExternalPower(IPowerSourceProxy.getCPtr(instance), instance);
    return (cPtr == 0) ? null : new IExternalPowerProxy(cPtr, false);
  }

}
