/*
 * Java handle for a native list of log info entries, with size, add and get forwarded to native
 * calls; the public constructor owns the native list, and delete frees it once.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class LogInfoVector {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected LogInfoVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(LogInfoVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_LogInfoVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean equals(Object obj) {
    if (!(obj instanceof LogInfoVector)) return false;
    return ((LogInfoVector)obj).swigCPtr == this.swigCPtr;
  }

  public int hashCode() {
    // Truncates the 64-bit address to its low 32 bits, so distinct handles may share a hash code,
    // but equal handles always match.
    return (int)swigCPtr;
  }

  public long size() {
    return WelvavexSsiGnssJNI.LogInfoVector_size(swigCPtr, this);
  }

  public void add(ILogInfoProxy x) {
    WelvavexSsiGnssJNI.LogInfoVector_add(swigCPtr, this, ILogInfoProxy.getCPtr(x), x);
  }

  public ILogInfoProxy get(int i) {
    long cPtr = WelvavexSsiGnssJNI.LogInfoVector_get(swigCPtr, this, i);
    // Returned entries do not own native memory; an address of 0 yields null.
    return (cPtr == 0) ? null : new ILogInfoProxy(cPtr, false);
  }

  public LogInfoVector() {
    this(WelvavexSsiGnssJNI.new_LogInfoVector(), true);
  }

}
