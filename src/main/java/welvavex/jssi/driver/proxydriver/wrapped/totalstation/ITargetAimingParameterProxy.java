package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

/**
* This class is the parent of all total station target aiming parameter data.
*/
public class ITargetAimingParameterProxy {
  /**
   * True only for wrappers that must free the native parameter; downcast views are created with
   * false.
   */
  protected boolean swigCMemOwn;
  private long swigCPtr;

  protected ITargetAimingParameterProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ITargetAimingParameterProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  protected void finalize() {
    this.delete();
  }

  /**
   * Clearing the flag before the free and zeroing the address afterwards makes repeated calls
   * no-ops.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_ITargetAimingParameterProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof ITargetAimingParameterProxy) {
      // Equality is by native address.
      equal = ((ITargetAimingParameterProxy) obj).swigCPtr == this.swigCPtr;
    }
    return equal;
  }

  @Override
  public int hashCode() {
    // The address truncated to int, consistent with equals.
    return (int) this.swigCPtr;
  }

  /**
   * @return Returns the target aiming parameter type.
   */
  public TargetAimingParameterTypeProxy Type() {
    return TargetAimingParameterTypeProxy.swigToEnum(WelvavexSsiTotalStationJNI.ITargetAimingParameterProxy_Type(swigCPtr, this));
  }

  /**
   * @return Returns the lost target follow time parameter, or null if the given parameter is not of that kind.
   */
  public static ITargetAimingParameterLostTargetFollowTimeProxy getTargetAimingParameterLostTargetFollowTime(ITargetAimingParameterProxy implBinary) {
    // Checked downcast: native code returns 0 when the parameter is not a lost target follow time,
    // and null is then returned.
    long cPtr = WelvavexSsiTotalStationJNI.ITargetAimingParameterProxy_getTargetAimingParameterLostTargetFollowTime(ITargetAimingParameterProxy.getCPtr(
      implBinary), implBinary);
    // The derived wrapper is a non-owning view of the same native parameter.
    return (cPtr == 0) ? null : new ITargetAimingParameterLostTargetFollowTimeProxy(cPtr, false);
  }

}
