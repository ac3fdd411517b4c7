/*
 * Extends the dilution-of-precision proxy with TDOP and GDOP. Each class level holds its own
 * handle, converted for the class above it. delete tears down this level's handle first, then the
 * chain continues through IDilutionOfPrecisionObservationProxy up to IGNSSObservationProxy.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class IExtendedDilutionOfPrecisionObservationProxy extends IDilutionOfPrecisionObservationProxy {
  private long swigCPtr;

  protected IExtendedDilutionOfPrecisionObservationProxy(long cPtr, boolean cMemoryOwn) {
    // The converted handle is what IDilutionOfPrecisionObservationProxy upcasts again for its own
    // superclass.
    super(WelvavexSsiGnssJNI.IExtendedDilutionOfPrecisionObservationProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IExtendedDilutionOfPrecisionObservationProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_IExtendedDilutionOfPrecisionObservationProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    // swigCMemOwn is already false here, so the parent levels only zero their handles.
    super.delete();
  }

  public boolean equals(Object other) {
    return (other instanceof IExtendedDilutionOfPrecisionObservationProxy) && (((IExtendedDilutionOfPrecisionObservationProxy)other).swigCPtr == this.swigCPtr);
  }

  public int hashCode() {
    return (int)swigCPtr;
  }

  public double getTDOP() {
    return WelvavexSsiGnssJNI.IExtendedDilutionOfPrecisionObservationProxy_getTDOP(swigCPtr, this);
  }

  public double getGDOP() {
    return WelvavexSsiGnssJNI.IExtendedDilutionOfPrecisionObservationProxy_getGDOP(swigCPtr, this);
  }

}
