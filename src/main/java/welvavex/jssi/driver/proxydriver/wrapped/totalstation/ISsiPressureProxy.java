/*
 * Reads the pressure value from a native interface. getSsiPressure gets this view from a generic
 * interface proxy. getPressure then forwards the stored pointer and this to
 * WelvavexSsiTotalStationJNI and returns the double as is.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

import welvavex.jssi.driver.proxydriver.wrapped.ISsiInterfaceProxy;

public class ISsiPressureProxy extends ISsiInterfaceProxy {
  /**
   * Native address for this type; delete() sets it to zero.
   */
  private long swigCPtr;

  protected ISsiPressureProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiTotalStationJNI.ISsiPressureProxy_SWIGUpcast(cPtr), cMemoryOwn);
    // The superclass stores the upcast address, while this field keeps the original one.
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ISsiPressureProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        // Native free happens only for an owning proxy, after ownership is cleared so it cannot
        // repeat.
        WelvavexSsiTotalStationJNI.delete_ISsiPressureProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof ISsiPressureProxy)
      equal = (((ISsiPressureProxy)obj).swigCPtr == this.swigCPtr);
    return equal;
  }

  public int hashCode() {
    return (int)swigCPtr;
  }

  public double getPressure() {
    return WelvavexSsiTotalStationJNI.ISsiPressureProxy_getPressure(swigCPtr, this);
  }

  public static ISsiPressureProxy getSsiPressure(ISsiInterfaceProxy ssiinterface) {
    long cPtr = WelvavexSsiTotalStationJNI.ISsiPressureProxy_getSsiPressure(ISsiInterfaceProxy.getCPtr(ssiinterface), ssiinterface);
    // Null for a zero pointer; otherwise a non-owning wrapper whose delete() leaves the native
    // object alive.
    return (cPtr == 0) ? null : new ISsiPressureProxy(cPtr, false);
  }
}
