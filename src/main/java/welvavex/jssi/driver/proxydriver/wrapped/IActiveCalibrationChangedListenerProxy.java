/*
 * Wraps a native calibration listener as a director. The no-argument constructor creates the
 * native object and then connects it back to this Java object, so calls to
 * activeCalibrationTypeChanged made on the native side can reach this object. The ownership
 * methods change swigCMemOwn and the native side's record together, and this decides whether
 * delete frees the native listener.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

@SuppressWarnings("unused")
public class IActiveCalibrationChangedListenerProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public IActiveCalibrationChangedListenerProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(IActiveCalibrationChangedListenerProxy obj) {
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
        WelvavexSsiCommonJNI.delete_IActiveCalibrationChangedListenerProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  protected void swigDirectorDisconnect() {
    // Ownership is dropped first, so delete only clears the address and does not free the native
    // listener.
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    // The native side is told about the change as well, so both sides agree about who releases the
    // listener.
    WelvavexSsiCommonJNI.IActiveCalibrationChangedListenerProxy_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    WelvavexSsiCommonJNI.IActiveCalibrationChangedListenerProxy_change_ownership(this, swigCPtr, true);
  }

  public boolean equals(Object obj) {
    if (obj instanceof IActiveCalibrationChangedListenerProxy)
      return ((IActiveCalibrationChangedListenerProxy) obj).swigCPtr == this.swigCPtr;
    return false;
  }

  public int hashCode() {
    return (int) swigCPtr;
  }

  public IActiveCalibrationChangedListenerProxy() {
    this(WelvavexSsiCommonJNI.new_IActiveCalibrationChangedListenerProxy(), true);
    // This must run after this(...) has stored the address, because it passes swigCPtr and
    // swigCMemOwn.
    WelvavexSsiCommonJNI.IActiveCalibrationChangedListenerProxy_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

  public void activeCalibrationTypeChanged(CalibrationTypeEventProxy type) {
    // Forwards the event's native address, or zero for a null type, to the native method.
    WelvavexSsiCommonJNI.IActiveCalibrationChangedListenerProxy_activeCalibrationTypeChanged(swigCPtr, this,
        CalibrationTypeEventProxy.getCPtr(type), type);
  }
}
