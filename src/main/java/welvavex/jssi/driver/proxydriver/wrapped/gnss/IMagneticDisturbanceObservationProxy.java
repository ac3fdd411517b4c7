/*
 * Wraps a native GNSS observation that carries two magnetic disturbance readings, direction and
 * strength, each fetched as a double by its own native call. The parent observation wrapper
 * receives the upcast address and is released after this level in delete.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class IMagneticDisturbanceObservationProxy extends IGNSSObservationProxy {
  private long swigCPtr;

  protected IMagneticDisturbanceObservationProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiGnssJNI.IMagneticDisturbanceObservationProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IMagneticDisturbanceObservationProxy obj) {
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
        WelvavexSsiGnssJNI.delete_IMagneticDisturbanceObservationProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
    if (!(obj instanceof IMagneticDisturbanceObservationProxy))
      return false;
    return ((IMagneticDisturbanceObservationProxy) obj).swigCPtr == swigCPtr;
  }

  public int hashCode() {
    // Truncating the address to int turns 0x100000010 into 16, while equality still uses the full
    // 64-bit address.
    return (int) swigCPtr;
  }

  public double getMagneticDirectionDisturbance() {
	  return WelvavexSsiGnssJNI.IMagneticDisturbanceObservationProxy_getMagneticDirectionDisturbance(swigCPtr, this);
  }

  public double getMagneticStrengthDisturbance() {
	  return WelvavexSsiGnssJNI.IMagneticDisturbanceObservationProxy_getMagneticStrengthDisturbance(swigCPtr, this);
  }
}
