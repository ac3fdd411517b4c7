/*
 * Wraps a native 360-degree cateye target as a kind of IPrismWithSizeTargetProxy, adding no calls
 * of its own; delete frees the native object only when this wrapper owns it.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class ICateye360DegreeTargetProxy extends IPrismWithSizeTargetProxy {
  private long swigCPtr;

  protected ICateye360DegreeTargetProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiTotalStationJNI.ICateye360DegreeTargetProxy_SWIGUpcast(cPtr), cMemoryOwn);
    this.swigCPtr = cPtr;
  }

  protected static long getCPtr(ICateye360DegreeTargetProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    // Once swigCPtr is zero, later calls only pass on to super.delete.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_ICateye360DegreeTargetProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
    return obj instanceof ICateye360DegreeTargetProxy && ((ICateye360DegreeTargetProxy)obj).swigCPtr == this.swigCPtr;
  }

  public int hashCode() {
    // The cast keeps the low 32 bits, so 0x100000010 and 0x10 both hash to 16.
    return (int) this.swigCPtr;
  }

  }
