/*
 * Java handle to a native vector that stores LinkParameterTypeProxy entries as their int values.
 * add passes the constant's swigValue to native code, and get converts the stored int back with
 * swigToEnum, which throws IllegalArgumentException for an int that matches no constant. The
 * no-argument constructor allocates and owns the vector, and delete frees it at most once.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

/**
 * LinkParameterType vector
 */
public class LinkParameterTypeVector {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected LinkParameterTypeVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(LinkParameterTypeVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Synchronized, and the zeroed address makes a repeat call a no-op.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_LinkParameterTypeVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean equals(Object obj)
  {
    if (obj instanceof LinkParameterTypeVector) {
      return ((LinkParameterTypeVector)obj).swigCPtr == this.swigCPtr;
    }
    return false;
}

  public int hashCode() {
    return (int)this.swigCPtr;
  }

  public long size() {
    return WelvavexSsiGnssJNI.LinkParameterTypeVector_size(swigCPtr, this);
  }

  public void add(LinkParameterTypeProxy p) {
    // p must not be null, because its swigValue is read before the native call.
    WelvavexSsiGnssJNI.LinkParameterTypeVector_add(swigCPtr, this, p.swigValue());
  }

  public LinkParameterTypeProxy get(int p) {
    // With values 0 to 9 stored, a native int of 4 comes back as LinkParameterType_BluetoothModem.
    return LinkParameterTypeProxy.swigToEnum(WelvavexSsiGnssJNI.LinkParameterTypeVector_get(swigCPtr, this, p));
  }

  public LinkParameterTypeVector() {
    this(WelvavexSsiGnssJNI.new_LinkParameterTypeVector(), true);
  }

}
