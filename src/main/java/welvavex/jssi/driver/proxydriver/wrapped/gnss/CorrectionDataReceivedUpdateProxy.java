/*
 * Wraps a native update object reached through a pointer, with an ownership flag that decides
 * whether delete frees it. Objects are compared and hashed by pointer, and the byte count is read
 * through the JNI bridge.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class CorrectionDataReceivedUpdateProxy   {
  protected boolean swigCMemOwn;
  private long swigCPtr;

  protected CorrectionDataReceivedUpdateProxy(long swigCPtr, boolean swigCMemOwn) {
    this.swigCMemOwn = swigCMemOwn;
    this.swigCPtr = swigCPtr;
  }

  protected static long getCPtr(CorrectionDataReceivedUpdateProxy obj) {
    return (obj == null) ? 0L : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Clearing ownership before the native call and zeroing the pointer afterwards makes repeated
   * delete or finalize calls harmless.
   */
  public synchronized void delete() {
    if (swigCPtr != 0L) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_CorrectionDataReceivedUpdateProxy(swigCPtr);
      }
      swigCPtr = 0L;
    }
  }

  public boolean equals(Object o) {
    if (o instanceof CorrectionDataReceivedUpdateProxy) {
      return ((CorrectionDataReceivedUpdateProxy) o).swigCPtr == swigCPtr;
    }
    return false;
  }

  public int hashCode() {
    return (int) swigCPtr;
  }

  /**
   * Builds the native object from the given raw pointer and owns the result.
   */
  public CorrectionDataReceivedUpdateProxy(long RawDataPtr) {
    this(WelvavexSsiGnssJNI.new_CorrectionDataReceivedUpdateProxy(RawDataPtr), true);
  }

  public long getReceivedBytes() {
    return WelvavexSsiGnssJNI.CorrectionDataReceivedUpdateProxy_getReceivedBytes(swigCPtr, this);
  }

}
