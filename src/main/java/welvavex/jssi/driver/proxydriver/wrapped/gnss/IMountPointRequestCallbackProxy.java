/*
 * Pairs a Java callback object with a native counterpart. The public constructor creates the
 * native object and connects this instance to it, after which selectMountPointList sends the
 * mount-point list's address to native code. Ownership can be handed to or taken back from the
 * native side, and it decides whether delete frees the native object.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class IMountPointRequestCallbackProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected IMountPointRequestCallbackProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IMountPointRequestCallbackProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_IMountPointRequestCallbackProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  protected void swigDirectorDisconnect() {
    // Clearing ownership first makes the following delete only zero the address, without freeing
    // the native object.
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    // The Java flag and the native side are updated together, so delete does not free the native
    // object until ownership is taken back.
    WelvavexSsiGnssJNI.IMountPointRequestCallbackProxy_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    WelvavexSsiGnssJNI.IMountPointRequestCallbackProxy_change_ownership(this, swigCPtr, true);
  }

  public boolean equals(Object obj) {
    if (!(obj instanceof IMountPointRequestCallbackProxy))
      return false;
    return ((IMountPointRequestCallbackProxy) obj).swigCPtr == swigCPtr;
  }

  public int hashCode() {
    return (int) swigCPtr;
  }

  public String selectMountPointList(MountPointListProxy mountPoints) {
    return WelvavexSsiGnssJNI.IMountPointRequestCallbackProxy_selectMountPointList(swigCPtr, this, MountPointListProxy.getCPtr(mountPoints), mountPoints);
  }

  public IMountPointRequestCallbackProxy() {
    this(WelvavexSsiGnssJNI.new_IMountPointRequestCallbackProxy(), true);
    // The connect call passes the address that the delegated constructor has just stored, so it
    // must come after this(...).
    WelvavexSsiGnssJNI.IMountPointRequestCallbackProxy_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

}
