/*
 * Java handle for a native idle-angles-changed event that is built from a SphericalAnglesProxy and
 * read back through getAngles. Every call goes through WelvavexSsiTotalStationJNI with the stored
 * native pointer. The native object is freed only when this wrapper owns it, and delete() or
 * finalization then zeroes the pointer so later deletes do nothing.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

import welvavex.jssi.driver.proxydriver.wrapped.SphericalAnglesProxy;

public class IdleAnglesChangedEventProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;
  
  protected IdleAnglesChangedEventProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  protected static long getCPtr(IdleAnglesChangedEventProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  /**
   * Synchronized so the finalizer and a caller cannot free the same native object twice. The
   * ownership flag is cleared before the native delete, so a repeated call skips it.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_IdleAnglesChangedEventProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  public boolean equals(Object obj) {
    return (obj instanceof IdleAnglesChangedEventProxy &&
            ((IdleAnglesChangedEventProxy)obj).swigCPtr == swigCPtr);
  }

  /**
   * Truncates the 64-bit pointer to an int, so wrappers that are equal by pointer always get the
   * same hash.
   */
  public int hashCode() {
    return (int)swigCPtr;
  }

  public IdleAnglesChangedEventProxy(SphericalAnglesProxy anglesOfTelescopePosition) {
    this(WelvavexSsiTotalStationJNI.new_IdleAnglesChangedEventProxy(SphericalAnglesProxy.getCPtr(anglesOfTelescopePosition), anglesOfTelescopePosition), true);
  }
  
  public SphericalAnglesProxy getAngles() {
    // Wraps the native result with ownership false, so deleting or finalizing the returned proxy
    // frees nothing.
    return new SphericalAnglesProxy(WelvavexSsiTotalStationJNI.IdleAnglesChangedEventProxy_getAngles(swigCPtr, this), false);
  }

}
