package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

/**
 * Extends a prism target with working-mode control and a target state read. Working modes are
 * passed to the native side as swigValue ints and converted back with WorkingModeProxy.swigToEnum;
 * getState maps its native int through TargetStateProxy.swigToEnum. The supported-modes list comes
 * back as an owned vector, and delete hands off to IPrismTargetProxy after freeing this level.
 */
public class IPrismAdvancedTargetProxy extends IPrismTargetProxy {
  private long swigCPtr;

  protected IPrismAdvancedTargetProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiTotalStationJNI.IPrismAdvancedTargetProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IPrismAdvancedTargetProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Because swigCMemOwn is cleared before the native delete, the parent's delete skips freeing and
   * only clears its own pointer.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_IPrismAdvancedTargetProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
    if(!(obj instanceof IPrismAdvancedTargetProxy))
      return false;
    return ((IPrismAdvancedTargetProxy)obj).swigCPtr == this.swigCPtr;
  }

  public int hashCode() {
    return (int)this.swigCPtr;
  }

  /**
   * workingMode must not be null, since swigValue is read from it first.
   */
  public void setWorkingMode(WorkingModeProxy workingMode) {
    WelvavexSsiTotalStationJNI.IPrismAdvancedTargetProxy_setWorkingMode(swigCPtr, this, workingMode.swigValue());
  }

  public WorkingModeProxy getWorkingMode() {
    return WorkingModeProxy.swigToEnum(WelvavexSsiTotalStationJNI.IPrismAdvancedTargetProxy_getWorkingMode(swigCPtr, this));
  }

  /**
   * The vector is owned by the caller's wrapper and is freed when that wrapper is deleted or
   * finalized.
   */
  public WorkingModeVector listSupportedWorkingModes() {
    return new WorkingModeVector(WelvavexSsiTotalStationJNI.IPrismAdvancedTargetProxy_listSupportedWorkingModes(swigCPtr, this), true);
  }

  public boolean isWorkingModeSupported(WorkingModeProxy workingMode) {
    return WelvavexSsiTotalStationJNI.IPrismAdvancedTargetProxy_isWorkingModeSupported(swigCPtr, this, workingMode.swigValue());
  }

  /**
   * Read-only here: the class has no setter for the state.
   */
  public TargetStateProxy getState() {
    return TargetStateProxy.swigToEnum(WelvavexSsiTotalStationJNI.IPrismAdvancedTargetProxy_getState(swigCPtr, this));
  }

}
