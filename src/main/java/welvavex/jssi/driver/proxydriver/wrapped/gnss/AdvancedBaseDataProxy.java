/*
 * Wraps a native object that is built from a code string and an antenna id. The wrapper keeps a
 * raw native pointer and a flag saying whether it owns that memory, and every getter passes the
 * pointer to the JNI layer. Calling delete() frees owned memory and zeroes the pointer. finalize()
 * calls delete() as a fallback.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class AdvancedBaseDataProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected AdvancedBaseDataProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(AdvancedBaseDataProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  protected void finalize() {
    delete();
  }

  @SuppressWarnings("deprecation")
  public synchronized void delete() {
    // A zero pointer makes a repeated delete() do nothing. A non-owning wrapper only drops its
    // pointer and frees nothing.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_AdvancedBaseDataProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof AdvancedBaseDataProxy) {
      // Equality compares native addresses, so two wrappers around one native object are equal.
      equal = (((AdvancedBaseDataProxy) obj).swigCPtr == this.swigCPtr);
    }
    return equal;
  }

  @Override
public int hashCode() {
    // Truncating the same address that equals() compares keeps hashCode consistent with equals().
    return (int) swigCPtr;
  }

  @SuppressWarnings("deprecation")
public AdvancedBaseDataProxy(String code, int antennaId) {
    this(WelvavexSsiGnssJNI.new_AdvancedBaseDataProxy__SWIG_0(code, antennaId), true);
  }

  @SuppressWarnings("deprecation")
public AdvancedBaseDataProxy(AdvancedBaseDataProxy other) {
    // The copy is made from other's native pointer. A null other sends pointer zero.
    this(WelvavexSsiGnssJNI.new_AdvancedBaseDataProxy__SWIG_1(AdvancedBaseDataProxy.getCPtr(other), other), true);
  }

  @SuppressWarnings("deprecation")
public String getCode() {
    return WelvavexSsiGnssJNI.AdvancedBaseDataProxy_getCode(swigCPtr, this);
  }

  @SuppressWarnings("deprecation")
public int getAntennaId() {
    return WelvavexSsiGnssJNI.AdvancedBaseDataProxy_getAntennaId(swigCPtr, this);
  }

}
