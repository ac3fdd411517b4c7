/*
 * Wraps a native battery as a kind of power source that can only be built from an existing native
 * address. The constructor gives the parent an upcast address and keeps the original for itself.
 * The getters read the charge level and convert the native integer codes for battery and charging
 * state into enum proxies. delete frees the battery part and then lets the parent clear its own
 * address.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

@SuppressWarnings("unused")
public class IBatteryProxy extends IPowerSourceProxy {
  private long swigCPtr;

  public IBatteryProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiCommonJNI.IBatteryProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(IBatteryProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // The flag is cleared first, so the parent's delete that follows does not free the object
        // a second time.
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_IBatteryProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
    if (obj instanceof IBatteryProxy)
      return ((IBatteryProxy) obj).swigCPtr == this.swigCPtr;
    return false;
  }

  public int hashCode() {
    return (int) swigCPtr;
  }

  public int getLevel() {
    return WelvavexSsiCommonJNI.IBatteryProxy_getLevel(swigCPtr, this);
  }

  public BatteryStateProxy getBatteryState() {
    // The state travels as an integer and is mapped back through BatteryStateProxy.swigToEnum.
    return BatteryStateProxy.swigToEnum(WelvavexSsiCommonJNI.IBatteryProxy_getBatteryState(swigCPtr, this));
  }

  public BatteryChargingStateProxy getBatteryChargingState() {
    return BatteryChargingStateProxy
        .swigToEnum(WelvavexSsiCommonJNI.IBatteryProxy_getBatteryChargingState(swigCPtr, this));
  }
}
