/*
 * Wraps a native list of antenna types. Elements cross as ints: add() sends swigValue(), and get()
 * maps the returned int back through AntennaTypeProxy.swigToEnum. The public constructor owns the
 * native list, and delete() frees it once.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class AntennaTypeVector {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected AntennaTypeVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(AntennaTypeVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  protected void finalize() {
    delete();
  }

  @SuppressWarnings("deprecation")
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_AntennaTypeVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof AntennaTypeVector) {
      equal = (((AntennaTypeVector) obj).swigCPtr == this.swigCPtr);
    }
    return equal;
  }

  @Override
public int hashCode() {
    return (int) swigCPtr;
  }

  @SuppressWarnings("deprecation")
public long size() {
    // The size comes back as a long, while get() takes an int index.
    return WelvavexSsiGnssJNI.AntennaTypeVector_size(swigCPtr, this);
  }

  @SuppressWarnings("deprecation")
public void add(AntennaTypeProxy v) {
    // A null element throws NullPointerException here, because its value is read before the native
    // call.
    WelvavexSsiGnssJNI.AntennaTypeVector_add(swigCPtr, this, v.swigValue());
  }

  @SuppressWarnings("deprecation")
public AntennaTypeProxy get(int index) {
    // If the native int matches no constant, swigToEnum throws IllegalArgumentException.
    return AntennaTypeProxy.swigToEnum(WelvavexSsiGnssJNI.AntennaTypeVector_get(swigCPtr, this, index));
  }

  @SuppressWarnings("deprecation")
public AntennaTypeVector() {
    this(WelvavexSsiGnssJNI.new_AntennaTypeVector(), true);
  }

}
