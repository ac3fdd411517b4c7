/*
 * Java handle for a native listener of XFill state updates, kept as a raw address plus an
 * ownership flag. The no-argument constructor creates and owns the native object and then
 * registers this instance as its director. The update method forwards to native code, and delete
 * releases native memory once, only if owned. Ownership can later be released or taken back
 * through change_ownership.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class IXFillStateListenerProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected IXFillStateListenerProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IXFillStateListenerProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * The flag is cleared before the native delete call, and the address is zeroed afterwards, so
   * repeated or concurrent calls cannot free the same memory twice.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_IXFillStateListenerProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Drops ownership so that delete only forgets the address.
   */
  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    WelvavexSsiGnssJNI.IXFillStateListenerProxy_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    WelvavexSsiGnssJNI.IXFillStateListenerProxy_change_ownership(this, swigCPtr, true);
  }

  public boolean equals(Object obj)
  {
    if (obj instanceof IXFillStateListenerProxy) {
      // Equality is decided by native address alone.
      return ((IXFillStateListenerProxy)obj).swigCPtr == this.swigCPtr;
    }
    return false;
}

  public int hashCode() {
    return (int)this.swigCPtr;
  }

  public void onXFillStateChanged(XFillStateUpdateProxy p) {
    // A null p passes native address 0.
    WelvavexSsiGnssJNI.IXFillStateListenerProxy_onXFillStateChanged(swigCPtr, this, XFillStateUpdateProxy.getCPtr(p), p);
  }

  public IXFillStateListenerProxy() {
    this(WelvavexSsiGnssJNI.new_IXFillStateListenerProxy(), true);
    // Must run after this(...) has stored the new address, because director_connect uses swigCPtr.
    WelvavexSsiGnssJNI.IXFillStateListenerProxy_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

}
