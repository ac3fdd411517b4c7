/*
 * Wraps a native vector of LogParameterTypeProxy values, reached through WelvavexSsiGnssJNI by the
 * address held in swigCPtr. Elements cross the boundary as their integer swigValue and come back
 * through LogParameterTypeProxy.swigToEnum. The swigCMemOwn flag decides whether delete (also run
 * from finalize) frees the native vector or only drops the address.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class LogParameterTypeVector {
  protected boolean swigCMemOwn;
  private long swigCPtr;

  protected LogParameterTypeVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(LogParameterTypeVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  protected void finalize() {
    delete();
  }

  /**
   * Clearing the flag before the native delete, and zeroing the address afterwards, makes repeated
   * calls (an explicit delete followed by finalize) free the native vector at most once.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_LogParameterTypeVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public boolean equals(Object obj) {
	  boolean equalCase = false;
    if ((obj instanceof LogParameterTypeVector)){
    	equalCase = (((LogParameterTypeVector) obj).swigCPtr == swigCPtr);
    }

    return  (equalCase);
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  public long size() {
    return WelvavexSsiGnssJNI.LogParameterTypeVector_size(swigCPtr, this);
  }

  public void add(LogParameterTypeProxy x) {
    WelvavexSsiGnssJNI.LogParameterTypeVector_add(swigCPtr, this, x.swigValue());
  }

  /**
   * The index is passed to native code unchecked on the Java side.
   */
  public LogParameterTypeProxy get(int i) {
    return LogParameterTypeProxy.swigToEnum(WelvavexSsiGnssJNI.LogParameterTypeVector_get(swigCPtr, this, i));
  }

  public LogParameterTypeVector() {
    this(WelvavexSsiGnssJNI.new_LogParameterTypeVector(), true);
  }
}
