/*
 * Wraps a native link-quality event behind a raw pointer. The public constructor creates the
 * native object through WelvavexSsiTotalStationJNI and takes ownership, getQuality reads the value
 * back through the same bridge, and delete, also run from finalize, frees the owned object.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class LinkQualityEventProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;
  
  protected LinkQualityEventProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  protected static long getCPtr(LinkQualityEventProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  /**
   * Synchronized and idempotent: ownership is cleared before the native free, and the pointer is
   * zeroed even when not owned, so later calls do nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_LinkQualityEventProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  @Override
  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof LinkQualityEventProxy) {
      equal = ((LinkQualityEventProxy) obj).swigCPtr == this.swigCPtr;
    }
    return equal;
  }
  
  @Override
  public int hashCode() {
    // Keeps the low 32 bits of the pointer, so wrappers that equals treats as equal also hash
    // alike.
    return (int) swigCPtr;
  }
  
  public LinkQualityEventProxy(int quality) {
    this(WelvavexSsiTotalStationJNI.new_LinkQualityEventProxy(quality), true);
  }
  
  public int getQuality() {
    return WelvavexSsiTotalStationJNI.LinkQualityEventProxy_getQuality(swigCPtr, this);
  }
  
}
