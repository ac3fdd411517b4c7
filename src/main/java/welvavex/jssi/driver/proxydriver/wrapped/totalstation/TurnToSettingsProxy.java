/*
 * Java handle to native turn-to settings, built from a parameter and optionally a vector of
 * features. The native pointer is freed on delete or finalize only while this handle owns it. The
 * two getters differ in ownership: the parameter comes back as a non-owning handle, while the
 * feature vector comes back as an owning one.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class TurnToSettingsProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected TurnToSettingsProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Gives 0 for a null handle.
   */
  protected static long getCPtr(TurnToSettingsProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings({"deprecation", "unchecked"})
  protected void finalize() {
    delete();
  }

  /**
   * The flag is cleared before freeing, so the settings are freed at most once.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_TurnToSettingsProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Equality is by native pointer, so two handles on the same settings compare equal.
   */
  public boolean equals(Object obj) {
    if (obj instanceof TurnToSettingsProxy) return ((TurnToSettingsProxy)obj).swigCPtr == this.swigCPtr;
    else return false;
  }

  public int hashCode() {
    return (int)this.swigCPtr;
  }

  public TurnToSettingsProxy(ITurnToParameterProxy parameter) {
    // The parameter travels as its native pointer alongside the Java object. The new native
    // settings are owned by this handle.
    this(WelvavexSsiTotalStationJNI.new_TurnToSettingsProxy__SWIG_0(ITurnToParameterProxy.getCPtr(parameter), parameter), true);
  }

  public TurnToSettingsProxy(ITurnToParameterProxy parameter, TurnToFeatureVector features) {
    this(WelvavexSsiTotalStationJNI.new_TurnToSettingsProxy__SWIG_1(ITurnToParameterProxy.getCPtr(parameter), parameter, TurnToFeatureVector.getCPtr(features), features), true);
  }

  public ITurnToParameterProxy getParameter() {
    // Created with ownership false, so deleting the returned handle leaves the native parameter
    // alone.
    return new ITurnToParameterProxy(WelvavexSsiTotalStationJNI.TurnToSettingsProxy_getParameter(swigCPtr, this), false);
  }

  public TurnToFeatureVector getFeatures() {
    // Created with ownership true, so delete or finalize on the returned vector frees the native
    // vector it points to.
    return new TurnToFeatureVector(WelvavexSsiTotalStationJNI.TurnToSettingsProxy_getFeatures(swigCPtr, this), true);
  }

}
