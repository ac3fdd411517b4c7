/*
 * Holds the address of a native listener object and lets Java code receive or forward XFill RTX
 * state changes through it. The public constructor allocates the native object, marks it as owned,
 * and then connects the director so native callbacks can reach this Java instance. delete frees
 * the native memory only when this object owns it, and finalize calls it as a fallback. The
 * change_ownership calls move ownership between the Java and native sides.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class IXFillRTXStateListenerProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected IXFillRTXStateListenerProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IXFillRTXStateListenerProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Synchronized, and it zeroes the address afterwards, so a second call (for example from
   * finalize) does nothing; when the memory is not owned, only the handle is dropped.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_IXFillRTXStateListenerProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Clearing ownership first means the following delete only zeroes the address and never frees
   * the native object.
   */
  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    WelvavexSsiGnssJNI.IXFillRTXStateListenerProxy_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    WelvavexSsiGnssJNI.IXFillRTXStateListenerProxy_change_ownership(this, swigCPtr, true);
  }

  public boolean equals(Object obj)
  {
    if (obj instanceof IXFillRTXStateListenerProxy) {
      // Two proxies are equal when they wrap the same native address, whatever their Java
      // identity.
      return ((IXFillRTXStateListenerProxy)obj).swigCPtr == this.swigCPtr;
    }
    return false;
}

  public int hashCode() {
    // The 64-bit address is narrowed to int, which keeps hashCode consistent with equals.
    return (int)this.swigCPtr;
  }

  public void onXFillRTXStateChanged(XFillRTXStateUpdateProxy p) {
    // A null p is sent as native address 0 together with the null reference.
    WelvavexSsiGnssJNI.IXFillRTXStateListenerProxy_onXFillRTXStateChanged(swigCPtr, this, XFillRTXStateUpdateProxy.getCPtr(p), p);
  }

  public IXFillRTXStateListenerProxy() {
    this(WelvavexSsiGnssJNI.new_IXFillRTXStateListenerProxy(), true);
    // swigCMemOwn is true at this point, so the director is connected as owned by this Java
    // object.
    WelvavexSsiGnssJNI.IXFillRTXStateListenerProxy_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

}
