/*
 * Adds HDOP, VDOP and PDOP getters on top of the IGNSSObservationProxy base. The native handle is
 * first converted to the base type for the superclass and also kept unconverted for this class's
 * own native calls.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class IDilutionOfPrecisionObservationProxy extends IGNSSObservationProxy {
  /**
   * This class's own handle, kept separate from the converted handle the superclass stores.
   */
  private long swigCPtr;

  protected IDilutionOfPrecisionObservationProxy(long cPtr, boolean cMemoryOwn) {
    // SWIGUpcast converts the handle into the base-class pointer before super stores it. swigCPtr
    // keeps the original address.
    super(WelvavexSsiGnssJNI.IDilutionOfPrecisionObservationProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IDilutionOfPrecisionObservationProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_IDilutionOfPrecisionObservationProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    // Ownership was already cleared above, so the base class sees swigCMemOwn as false when its
    // own delete runs.
    super.delete();
  }

  public boolean equals(Object other) {
    return (other instanceof IDilutionOfPrecisionObservationProxy) && (((IDilutionOfPrecisionObservationProxy)other).swigCPtr == this.swigCPtr);
  }

  public int hashCode() {
    return (int)swigCPtr;
  }

  public double getHDOP() {
    return WelvavexSsiGnssJNI.IDilutionOfPrecisionObservationProxy_getHDOP(swigCPtr, this);
  }

  public double getVDOP() {
    return WelvavexSsiGnssJNI.IDilutionOfPrecisionObservationProxy_getVDOP(swigCPtr, this);
  }

  public double getPDOP() {
    return WelvavexSsiGnssJNI.IDilutionOfPrecisionObservationProxy_getPDOP(swigCPtr, this);
  }

}
