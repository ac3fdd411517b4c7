/*
 * Java handle to a native int vector whose size, append and indexed read are each forwarded
 * through the stored address. The no-argument constructor allocates the vector and owns it, while
 * the protected constructor wraps an existing address with the ownership given by the caller.
 * delete frees the vector once and zeroes the address.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class IntVectorGNSS {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected IntVectorGNSS(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IntVectorGNSS obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Frees native memory only when owned, then forgets the address.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_IntVectorGNSS(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean equals(Object obj)
  {
    if (obj instanceof IntVectorGNSS) {
      return ((IntVectorGNSS)obj).swigCPtr == this.swigCPtr;
    }
    return false;
}

  public int hashCode() {
    return (int)this.swigCPtr;
  }

  public long size() {
    // The size is returned as a long even though get takes an int index.
    return WelvavexSsiGnssJNI.IntVectorGNSS_size(swigCPtr, this);
  }

  public void add(int p) {
    WelvavexSsiGnssJNI.IntVectorGNSS_add(swigCPtr, this, p);
  }

  /**
   * The index goes unchanged to native code.
   */
  public int get(int p) {
    return WelvavexSsiGnssJNI.IntVectorGNSS_get(swigCPtr, this, p);
  }

  public IntVectorGNSS() {
    this(WelvavexSsiGnssJNI.new_IntVectorGNSS(), true);
  }

}
