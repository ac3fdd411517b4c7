/*
 * Handle for an IReflectiveFoilStickerTargetProxy native object; it inherits target size access
 * from IPrismWithSizeTargetProxy and adds only pointer bookkeeping.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class IReflectiveFoilStickerTargetProxy extends IPrismWithSizeTargetProxy {
  private long swigCPtr;

  protected IReflectiveFoilStickerTargetProxy(long cPtr, boolean cMemoryOwn) {
    // The upcast is computed inside the super call because Java requires that call first, and
    // swigCPtr can only be set afterwards.
    super(WelvavexSsiTotalStationJNI.IReflectiveFoilStickerTargetProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IReflectiveFoilStickerTargetProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_IReflectiveFoilStickerTargetProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object o) {
    return (o instanceof IReflectiveFoilStickerTargetProxy) && (((IReflectiveFoilStickerTargetProxy)o).swigCPtr == swigCPtr);
  }

  public int hashCode() {
    return (int)swigCPtr;
  }

}
