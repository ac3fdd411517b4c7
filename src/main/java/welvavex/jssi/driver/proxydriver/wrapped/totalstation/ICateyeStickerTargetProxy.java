/*
 * Wraps a native cateye sticker target as a kind of IPrismWithSizeTargetProxy, adding no calls of
 * its own; delete frees the native object only when this wrapper owns it.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class ICateyeStickerTargetProxy extends IPrismWithSizeTargetProxy {
  private long swigCPtr;

  protected ICateyeStickerTargetProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiTotalStationJNI.ICateyeStickerTargetProxy_SWIGUpcast(cPtr), cMemoryOwn);
    this.swigCPtr = cPtr;
  }

  protected static long getCPtr(ICateyeStickerTargetProxy obj) {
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
        WelvavexSsiTotalStationJNI.delete_ICateyeStickerTargetProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
    // Equality depends only on the native address, not on which wrapper owns it.
    return obj instanceof ICateyeStickerTargetProxy && ((ICateyeStickerTargetProxy)obj).swigCPtr == this.swigCPtr;
  }

  public int hashCode() {
    return (int) this.swigCPtr;
  }

  }
