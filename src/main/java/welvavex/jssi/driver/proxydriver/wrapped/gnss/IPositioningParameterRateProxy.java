/*
 * Wraps a native rate positioning parameter. It reads and sets the current PositionRateProxy and
 * lists the rates the native side supports.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class IPositioningParameterRateProxy extends IPositioningParameterProxy {
  private long swigCPtr;

  protected IPositioningParameterRateProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiGnssJNI.IPositioningParameterRateProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IPositioningParameterRateProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_IPositioningParameterRateProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    // Runs after this level's flag is cleared, so the base only zeroes its upcast address.
    super.delete();
  }

  public boolean equals(Object obj) {
    return (obj instanceof IPositioningParameterRateProxy) && (((IPositioningParameterRateProxy)obj).swigCPtr == this.swigCPtr);
  }

  public int hashCode() {
    return (int)swigCPtr;
  }

  public PositionRateProxy getRate() {
    return PositionRateProxy.swigToEnum(WelvavexSsiGnssJNI.IPositioningParameterRateProxy_getRate(swigCPtr, this));
  }

  public void setRate(PositionRateProxy rate) {
    // A null rate throws a NullPointerException at swigValue, before any native call.
    WelvavexSsiGnssJNI.IPositioningParameterRateProxy_setRate(swigCPtr, this, rate.swigValue());
  }

  public PositioningRateVector listSupportedPositionRates() {
    // The list comes back as a new PositioningRateVector owned by Java, so it is freed by its own
    // delete or finalize, separately from this parameter.
    return new PositioningRateVector(WelvavexSsiGnssJNI.IPositioningParameterRateProxy_listSupportedPositionRates(swigCPtr, this), true);
  }

}
