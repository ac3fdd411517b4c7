/*
 * Uses the same ownership scheme as the parameter-type vector but holds position rates. add passes
 * PositionRateProxy.swigValue() to native code, and get maps the returned integer back with
 * PositionRateProxy.swigToEnum. The public constructor creates a native vector that this wrapper
 * owns.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class PositioningRateVector {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected PositioningRateVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(PositioningRateVector obj) {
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
        WelvavexSsiGnssJNI.delete_PositioningRateVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean equals(Object other) {
     return 	(other instanceof PositioningRateVector) &&
			((PositioningRateVector) other).swigCPtr == this.swigCPtr;
  }

  public int hashCode() {
     // Casting the 64-bit pointer to int keeps only its low bits, so distinct wrappers can share a
     // hash. equals still tells them apart by the full pointer.
     return (int) this.swigCPtr;
  }
  public long size() {
    return WelvavexSsiGnssJNI.PositioningRateVector_size(swigCPtr, this);
  }

  public void add(PositionRateProxy _Rate) {
    WelvavexSsiGnssJNI.PositioningRateVector_add(swigCPtr, this, _Rate.swigValue());
  }

  public PositionRateProxy get(int _Index) {
    return PositionRateProxy.swigToEnum(WelvavexSsiGnssJNI.PositioningRateVector_get(swigCPtr, this, _Index));
  }

  public PositioningRateVector() {
    this(WelvavexSsiGnssJNI.new_PositioningRateVector(), true);
  }

}
