/*
 * Wraps a native generic target. getTargetType reports its kind, and the static getters ask the
 * native side for a specific target view of a given target; each getter returns null when the
 * native call yields address 0. Views are built with ownership false, so this class never gives
 * them the right to free native memory. Equality and hashing compare native addresses, not Java
 * identity.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

/**
 * This interface represents a generic target.
 */
public class ITargetProxy
{
  /**
   * Native address of the wrapped target; it is 0 after delete.
   */
  private long swigCPtr;
  /**
   * True only when this proxy must free the native target. None of the static getters set it for
   * the views they return.
   */
  protected boolean swigCMemOwn;

  /**
   * Stores an existing native address; cMemoryOwn decides whether delete will free it.
   */
  protected ITargetProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Static so that it accepts null: a null proxy maps to address 0 instead of throwing.
   */
  protected static long getCPtr(ITargetProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Lets garbage collection free the native target when this proxy still owns it.
   */
  protected void finalize() {
    delete();
  }

  /**
   * Synchronized and one-shot: the pointer is zeroed after the first pass, so finalize after an
   * explicit delete does nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_ITargetProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public boolean equals(Object other) {
    // Two proxies that wrap the same native target are equal even when they were created
    // separately.
    return other instanceof ITargetProxy && (((ITargetProxy) other).swigCPtr == this.swigCPtr);
  }

  @Override
  public int hashCode() {
    // Truncates the address to its low 32 bits, so distinct targets can collide; for example
    // 0x100000010 gives 16.
    return (int)this.swigCPtr;
  }

  public TargetTypeProxy getTargetType() {
    // Converts the native type value to the Java enum through TargetTypeProxy.swigToEnum.
    return TargetTypeProxy.swigToEnum(WelvavexSsiTotalStationJNI.ITargetProxy_getTargetType(swigCPtr, this));
  }

  /**
   * A 0 result from the native call becomes null, so callers must check the result before they use
   * it.
   */
  public static IDirectReflexTargetProxy getDirectReflexTarget(ITargetProxy is) {
    long cPtr = WelvavexSsiTotalStationJNI.ITargetProxy_getDirectReflexTarget(getCPtr(is), is);
    // Passing false means the new proxy starts without ownership of the native object.
    return (cPtr == 0) ? null : new IDirectReflexTargetProxy(cPtr, false);
  }

  /**
   * Builds a fresh proxy on each non-null result, so == between two results of repeated calls is
   * false even for the same native target.
   */
  public static IPrismTargetProxy getPrismTarget(ITargetProxy is) {
    long cPtr = WelvavexSsiTotalStationJNI.ITargetProxy_getPrismTarget(getCPtr(is), is);
    return (cPtr == 0) ? null : new IPrismTargetProxy(cPtr, false);
  }

  public static IPrismAdvancedTargetProxy getPrismAdvancedTarget(ITargetProxy is) {
    long cPtr = WelvavexSsiTotalStationJNI.ITargetProxy_getPrismAdvancedTarget(getCPtr(is), is);
    return (cPtr == 0) ? null : new IPrismAdvancedTargetProxy(cPtr, false);
  }

  public static IWelvavex360PassiveTargetProxy getWelvavex360PassiveTarget(ITargetProxy is) {
    long cPtr = WelvavexSsiTotalStationJNI.ITargetProxy_getWelvavex360PassiveTarget(getCPtr(is), is);
    return (cPtr == 0) ? null : new IWelvavex360PassiveTargetProxy(cPtr, false);
  }

  public static IWelvavexMultiTrackPassiveTargetProxy getWelvavexMultiTrackPassiveTarget(ITargetProxy is) {
    long cPtr = WelvavexSsiTotalStationJNI.ITargetProxy_getWelvavexMultiTrackPassiveTarget(getCPtr(is), is);
    return (cPtr == 0) ? null : new IWelvavexMultiTrackPassiveTargetProxy(cPtr, false);
  }

  /**
   * Like the other getters, it passes getCPtr(is), so a null argument reaches the native call as
   * address 0 rather than throwing in Java.
   */
  public static IDirectReflexAdvancedTargetProxy getDirectReflexAdvancedTarget(ITargetProxy is) {
    long cPtr = WelvavexSsiTotalStationJNI.ITargetProxy_getDirectReflexAdvancedTarget(getCPtr(is), is);
    return (cPtr == 0) ? null : new IDirectReflexAdvancedTargetProxy(cPtr, false);
  }

  public static IDirectReflexHighPowerLaserTargetProxy getDirectReflexHighPowerLaserTarget(ITargetProxy is) {
    long cPtr = WelvavexSsiTotalStationJNI.ITargetProxy_getDirectReflexHighPowerLaserTarget(getCPtr(is), is);
    return (cPtr == 0) ? null : new IDirectReflexHighPowerLaserTargetProxy(cPtr, false);
  }

  public static IPrismFinelockTargetProxy getPrismFinelockTarget(ITargetProxy is) {
    long cPtr = WelvavexSsiTotalStationJNI.ITargetProxy_getPrismFinelockTarget(getCPtr(is), is);
    return (cPtr == 0) ? null : new IPrismFinelockTargetProxy(cPtr, false);
  }

  public static IPrismFinelockLongRangeTargetProxy getPrismFinelockLongRangeTarget(ITargetProxy is) {
    long cPtr = WelvavexSsiTotalStationJNI.ITargetProxy_getPrismFinelockLongRangeTarget(getCPtr(is), is);
    return (cPtr == 0) ? null : new IPrismFinelockLongRangeTargetProxy(cPtr, false);
  }

  public static IPrismLongRangeTargetProxy getPrismLongRangeTarget(ITargetProxy is) {
    long cPtr = WelvavexSsiTotalStationJNI.ITargetProxy_getPrismLongRangeTarget(getCPtr(is), is);
    return (cPtr == 0) ? null : new IPrismLongRangeTargetProxy(cPtr, false);
  }

  public static IPrismIdTargetProxy getPrismIdTarget(ITargetProxy is) {
    long cPtr = WelvavexSsiTotalStationJNI.ITargetProxy_getPrismIdTarget(getCPtr(is), is);
    return (cPtr == 0) ? null : new IPrismIdTargetProxy(cPtr, false);
  }

  public static IWelvavex360MiniTargetProxy getWelvavex360MiniTarget(ITargetProxy is) {
    long cPtr = WelvavexSsiTotalStationJNI.ITargetProxy_getWelvavex360MiniTarget(getCPtr(is), is);
    return (cPtr == 0) ? null : new IWelvavex360MiniTargetProxy(cPtr, false);
  }

  public static IWelvavex360TargetProxy getWelvavex360Target(ITargetProxy is) {
    long cPtr = WelvavexSsiTotalStationJNI.ITargetProxy_getWelvavex360Target(getCPtr(is), is);
    return (cPtr == 0) ? null : new IWelvavex360TargetProxy(cPtr, false);
  }

  public static IWelvavexActiveTrack360TargetProxy getWelvavexActiveTrack360Target(ITargetProxy is) {
    long cPtr = WelvavexSsiTotalStationJNI.ITargetProxy_getWelvavexActiveTrack360Target(getCPtr(is), is);
    return (cPtr == 0) ? null : new IWelvavexActiveTrack360TargetProxy(cPtr, false);
  }

  public static IWelvavexMultiTrackTargetProxy getWelvavexMultiTrackTarget(ITargetProxy is) {
    long cPtr = WelvavexSsiTotalStationJNI.ITargetProxy_getWelvavexMultiTrackTarget(getCPtr(is), is);
    return (cPtr == 0) ? null : new IWelvavexMultiTrackTargetProxy(cPtr, false);
  }

  public static IWelvavexMultiTrackMachineControlTargetProxy getWelvavexMultiTrackMachineControlTarget(ITargetProxy is) {
    long cPtr = WelvavexSsiTotalStationJNI.ITargetProxy_getWelvavexMultiTrackMachineControlTarget(getCPtr(is), is);
    return (cPtr == 0) ? null : new IWelvavexMultiTrackMachineControlTargetProxy(cPtr, false);
  }

  public static IPrismWithSizeTargetProxy getPrismWithSizeTarget(ITargetProxy is) {
    long cPtr = WelvavexSsiTotalStationJNI.ITargetProxy_getPrismWithSizeTarget(getCPtr(is), is);
    return (cPtr == 0) ? null : new IPrismWithSizeTargetProxy(cPtr, false);
  }

  public static ICateye360DegreeTargetProxy getCateye360DegreeTarget(ITargetProxy is) {
    long cPtr = WelvavexSsiTotalStationJNI.ITargetProxy_getCateye360DegreeTarget(getCPtr(is), is);
    return (cPtr == 0) ? null : new ICateye360DegreeTargetProxy(cPtr, false);
  }
  
  public static ICateyeStickerTargetProxy getCateyeStickerTarget(ITargetProxy is) {
    long cPtr = WelvavexSsiTotalStationJNI.ITargetProxy_getCateyeStickerTarget(getCPtr(is), is);
    return (cPtr == 0) ? null : new ICateyeStickerTargetProxy(cPtr, false);
  }

  public static IPrism360DegreeTargetProxy getPrism360DegreeTarget(ITargetProxy is) {
    long cPtr = WelvavexSsiTotalStationJNI.ITargetProxy_getPrism360DegreeTarget(getCPtr(is), is);
    return (cPtr == 0) ? null : new IPrism360DegreeTargetProxy(cPtr, false);
  }

  public static IReflectiveFoilStickerTargetProxy getReflectiveFoilStickerTarget(ITargetProxy is) {
    long cPtr = WelvavexSsiTotalStationJNI.ITargetProxy_getReflectiveFoilStickerTarget(getCPtr(is), is);
    return (cPtr == 0) ? null : new IReflectiveFoilStickerTargetProxy(cPtr, false);
  }

  public static IGreenHighPowerLaserTargetProxy getGreenHighPowerLaserTarget(ITargetProxy is) {
    long cPtr = WelvavexSsiTotalStationJNI.ITargetProxy_getGreenHighPowerLaserTarget(getCPtr(is), is);
    return (cPtr == 0) ? null : new IGreenHighPowerLaserTargetProxy(cPtr, false);
  }

}
