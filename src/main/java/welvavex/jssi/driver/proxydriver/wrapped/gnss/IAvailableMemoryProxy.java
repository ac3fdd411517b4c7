/*
 * Wraps a native available-memory log entry and reads its byte count. Release follows the chain of
 * its ILogInfoProxy base: this level is freed only when owned, and then delete is delegated to the
 * base.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class IAvailableMemoryProxy extends ILogInfoProxy {
  private long swigCPtr;

  protected IAvailableMemoryProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiGnssJNI.IAvailableMemoryProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IAvailableMemoryProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  protected void finalize() {
    delete();
  }

  @Override
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_IAvailableMemoryProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  @Override
  public boolean equals(Object obj) {
    if (!(obj instanceof IAvailableMemoryProxy)) return false;
    return ((IAvailableMemoryProxy)obj).swigCPtr == swigCPtr;
  }

  @Override
  public int hashCode() {
    return (int)swigCPtr;
  }

  public long getBytes() {
    // The count comes back as a Java long, so sizes beyond the int range are not cut short on the
    // Java side.
    return WelvavexSsiGnssJNI.IAvailableMemoryProxy_getBytes(swigCPtr, this);
  }

}
