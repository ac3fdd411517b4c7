/*
 * Wraps a native target aiming parameter that carries a lost target follow time, exposing its type
 * and a getter and setter for that time as a double. The constructor hands the parent an upcast
 * pointer while this class keeps its own, so both layers refer to the same native object.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

/**
* Target aiming parameter holding the lost target follow time.
*/
public class ITargetAimingParameterLostTargetFollowTimeProxy extends ITargetAimingParameterProxy {
  private long swigCPtr;

  protected ITargetAimingParameterLostTargetFollowTimeProxy(long cPtr, boolean cMemoryOwn) {
    // The parent stores the upcast pointer; this class keeps the original pointer for its own JNI
    // calls.
    super(WelvavexSsiTotalStationJNI.ITargetAimingParameterLostTargetFollowTimeProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ITargetAimingParameterLostTargetFollowTimeProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  protected void finalize() {
    this.delete();
  }

  @Override
  public synchronized void delete() {
    if (swigCPtr != 0) {
      // Clearing the inherited ownership flag first means super.delete() only zeroes the parent's
      // pointer instead of freeing the same native object again.
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_ITargetAimingParameterLostTargetFollowTimeProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  @Override
  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof ITargetAimingParameterLostTargetFollowTimeProxy) {
      equal = ((ITargetAimingParameterLostTargetFollowTimeProxy) obj).swigCPtr == this.swigCPtr;
    }
    return equal;
  }

  @Override
  public int hashCode() {
    // Truncates the pointer to an int, so equal pointers always give equal hashes, matching
    // equals.
    return (int) this.swigCPtr;
  }

  /**
  * Getting the target aiming parameter type.
  */
  public TargetAimingParameterTypeProxy getTargetAimingParameterType() {
    return TargetAimingParameterTypeProxy.swigToEnum(WelvavexSsiTotalStationJNI.ITargetAimingParameterLostTargetFollowTimeProxy_getTargetAimingParameterType(swigCPtr, this));
  }

  /**
   * @return Returns the lost target follow time.
   */
  public double getLostTargetFollowTime() {
    return WelvavexSsiTotalStationJNI.ITargetAimingParameterLostTargetFollowTimeProxy_getLostTargetFollowTime(swigCPtr, this);
  }

  /**
  * Sets the Lost Target Follow Time.
  *
  * @param[in] value new lost target follow time.
  */
  public void setLostTargetFollowTime(double value) {
    WelvavexSsiTotalStationJNI.ITargetAimingParameterLostTargetFollowTimeProxy_setLostTargetFollowTime(swigCPtr, this, value);
  }

}
