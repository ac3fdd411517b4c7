/*
 * Wraps a native service-info object whose value is read as a 64-bit long, layered on the
 * IServiceInfoProxy base. The constructor hands the base an upcast pointer and keeps the
 * unconverted pointer here for its own native calls. delete frees this level's native object
 * first, then lets the base clear its own pointer.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class ILongLongServiceInfo extends IServiceInfoProxy {
  private long swigCPtr;

  protected ILongLongServiceInfo(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiTotalStationJNI.ILongLongServiceInfo_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ILongLongServiceInfo obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * swigCMemOwn is cleared before the native delete, so the later super.delete call sees no
   * ownership and does not free the same object again; a second delete call finds swigCPtr at 0
   * and skips straight to the parent.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_ILongLongServiceInfo(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
    if(!(obj instanceof ILongLongServiceInfo))
      return false;
    return ((ILongLongServiceInfo)obj).swigCPtr == this.swigCPtr;
  }

  public int hashCode() {
    // Truncates the 64-bit pointer, so pointers 0x100000010 and 0x10 both hash to 16; equals still
    // tells them apart.
    return (int)this.swigCPtr;
  }

  public long getValue() {
    return WelvavexSsiTotalStationJNI.ILongLongServiceInfo_getValue(swigCPtr, this);
  }

}
