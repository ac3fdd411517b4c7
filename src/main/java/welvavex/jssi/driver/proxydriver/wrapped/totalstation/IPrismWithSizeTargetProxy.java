/*
 * Adds a floating-point target size to the IPrismAdvancedTargetProxy chain; the size is read and
 * written through the native object, and IReflectiveFoilStickerTargetProxy extends this class.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class IPrismWithSizeTargetProxy extends IPrismAdvancedTargetProxy {
  private long swigCPtr;

  protected IPrismWithSizeTargetProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiTotalStationJNI.IPrismWithSizeTargetProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IPrismWithSizeTargetProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_IPrismWithSizeTargetProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    // super.delete runs even when swigCPtr was already zero, so each ancestor level gets to
    // release its own pointer.
    super.delete();
  }

  public boolean equals(Object o) {
    return (o instanceof IPrismWithSizeTargetProxy) && (((IPrismWithSizeTargetProxy)o).swigCPtr == swigCPtr);
  }

  public int hashCode() {
    return (int)swigCPtr;
  }

  public double getTargetSize() {
    return WelvavexSsiTotalStationJNI.IPrismWithSizeTargetProxy_getTargetSize(swigCPtr, this);
  }

  public void setTargetSize(double value) {
    // The value goes straight to the native setter, and the Java side does no range check.
    WelvavexSsiTotalStationJNI.IPrismWithSizeTargetProxy_setTargetSize(swigCPtr, this, value);
  }

}
