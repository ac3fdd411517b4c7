/*
 * Mirrors IRuntimeInfoProxy for another native type: an ILongServiceInfo subclass that only does
 * pointer bookkeeping.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class IRuntimeLeftInfoProxy extends ILongServiceInfo {
  private long swigCPtr;

  protected IRuntimeLeftInfoProxy(long cPtr, boolean cMemoryOwn) {
    // The parent stores the upcast address and this class stores the raw one, and each level's
    // delete uses its own pointer.
    super(WelvavexSsiTotalStationJNI.IRuntimeLeftInfoProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IRuntimeLeftInfoProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_IRuntimeLeftInfoProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object o) {
    return (o instanceof IRuntimeLeftInfoProxy) && (((IRuntimeLeftInfoProxy)o).swigCPtr == swigCPtr);
  }

  /**
   * Equal handles share swigCPtr, so they also share this hash.
   */
  public int hashCode() {
    return (int)swigCPtr;
  }

}
