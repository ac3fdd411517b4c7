/*
 * Attaches an IRuntimeInfoProxy native pointer to the ILongServiceInfo hierarchy and adds no
 * accessors of its own.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class IRuntimeInfoProxy extends ILongServiceInfo {
  private long swigCPtr;

  protected IRuntimeInfoProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiTotalStationJNI.IRuntimeInfoProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IRuntimeInfoProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        // Only an owning handle frees the native object; a borrowed one just forgets its pointer.
        WelvavexSsiTotalStationJNI.delete_IRuntimeInfoProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object o) {
    // An ILongServiceInfo that is not an IRuntimeInfoProxy never equals this one, even at the same
    // address.
    return (o instanceof IRuntimeInfoProxy) && (((IRuntimeInfoProxy)o).swigCPtr == swigCPtr);
  }

  public int hashCode() {
    return (int)swigCPtr;
  }

}
