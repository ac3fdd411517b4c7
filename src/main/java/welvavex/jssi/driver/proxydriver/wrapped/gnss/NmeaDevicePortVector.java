/*
 * Wraps a native vector of NmeaDevicePortProxy values through WelvavexSsiGnssJNI. Elements go in
 * as their integer swigValue and come back through NmeaDevicePortProxy.swigToEnum. delete, also
 * run from finalize, frees the native vector only when this wrapper owns it, as it does after the
 * public constructor.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class NmeaDevicePortVector {
  protected boolean swigCMemOwn;
  private long swigCPtr;

  protected NmeaDevicePortVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(NmeaDevicePortVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  protected void finalize() {
    delete();
  }

  /**
   * The flag is cleared before the native delete and the address zeroed after it, so repeated
   * calls free at most once.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_NmeaDevicePortVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public boolean equals(Object obj) {
	boolean equalCase = false;
    if ((obj instanceof NmeaDevicePortVector)){
    	equalCase = (((NmeaDevicePortVector) obj).swigCPtr == swigCPtr);
    }

    return  (equalCase);
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  public long size() {
    return WelvavexSsiGnssJNI.NmeaDevicePortVector_size(swigCPtr, this);
  }

  public void add(NmeaDevicePortProxy x) {
    WelvavexSsiGnssJNI.NmeaDevicePortVector_add(swigCPtr, this, x.swigValue());
  }

  /**
   * The index is passed to native code unchecked on the Java side.
   */
  public NmeaDevicePortProxy get(int i) {
    return NmeaDevicePortProxy.swigToEnum(WelvavexSsiGnssJNI.NmeaDevicePortVector_get(swigCPtr, this, i));
  }

  public NmeaDevicePortVector() {
    this(WelvavexSsiGnssJNI.new_NmeaDevicePortVector(), true);
  }
}
