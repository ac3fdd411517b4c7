/*
 * Wraps a native coordinate triple of longitude, latitude and height. It can be built from three
 * doubles or copied from another coordinate. Both constructors own the native object, and each
 * getter reads one component through the native pointer. delete() frees owned memory and then
 * zeroes the pointer.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class CoordinatesProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected CoordinatesProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(CoordinatesProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  protected void finalize() {
    delete();
  }

  @SuppressWarnings("deprecation")
  public synchronized void delete() {
    // The zero check makes repeated delete() calls do nothing. Only an owning wrapper calls the
    // native delete.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_CoordinatesProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof CoordinatesProxy) {
      // Equality compares native addresses, not coordinate values.
      equal = (((CoordinatesProxy) obj).swigCPtr == this.swigCPtr);
    }
    return equal;
  }

  @Override
public int hashCode() {
    // Truncates the address to an int, which keeps hashCode consistent with equals().
    return (int) swigCPtr;
  }

  @SuppressWarnings("deprecation")
public CoordinatesProxy(double longitude, double latitude, double height) {
    // Longitude comes before latitude here, and the getters read them back in the same roles.
    this(WelvavexSsiGnssJNI.new_CoordinatesProxy__SWIG_0(longitude, latitude, height), true);
  }

  @SuppressWarnings("deprecation")
public CoordinatesProxy(CoordinatesProxy coord) {
    // The copy is made from the source's pointer. A null source sends pointer zero.
    this(WelvavexSsiGnssJNI.new_CoordinatesProxy__SWIG_1(CoordinatesProxy.getCPtr(coord), coord), true);
  }

  @SuppressWarnings("deprecation")
public double getLongitude() {
    return WelvavexSsiGnssJNI.CoordinatesProxy_getLongitude(swigCPtr, this);
  }

  @SuppressWarnings("deprecation")
public double getLatitude() {
    return WelvavexSsiGnssJNI.CoordinatesProxy_getLatitude(swigCPtr, this);
  }

  @SuppressWarnings("deprecation")
public double getHeight() {
    return WelvavexSsiGnssJNI.CoordinatesProxy_getHeight(swigCPtr, this);
  }

}
