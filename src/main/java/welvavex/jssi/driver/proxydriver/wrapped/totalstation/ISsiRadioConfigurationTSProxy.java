/*
 * Configures the radio of a native total-station interface. getSsiRadioConfiguration gets this
 * view from a generic interface proxy. Callers list or test radio modes, build a configuration for
 * a mode with createRadioConfiguration, and pass it to setRadioConfiguration.
 * getRadioConfiguration reads back the current one. Configurations this class creates are
 * caller-owned. The one returned by getRadioConfiguration is non-owning.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

import welvavex.jssi.driver.proxydriver.wrapped.ISsiInterfaceProxy;

public class ISsiRadioConfigurationTSProxy extends ISsiInterfaceProxy {
  /**
   * Native address for this type, separate from the superclass's upcast address; zero after
   * delete().
   */
  private long swigCPtr;

  protected ISsiRadioConfigurationTSProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiTotalStationJNI.ISsiRadioConfigurationTSProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ISsiRadioConfigurationTSProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      // Only an owning proxy frees its native object, and the flag is cleared first so repeated
      // delete() calls free nothing more.
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_ISsiRadioConfigurationTSProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof ISsiRadioConfigurationTSProxy)
      equal = (((ISsiRadioConfigurationTSProxy)obj).swigCPtr == this.swigCPtr);
    return equal;
  }

  public int hashCode() {
    return (int)swigCPtr;
  }

  public RadioModeVector listSupportedRadioModes() {
    // The returned vector wrapper is marked as owning its native list.
    return new RadioModeVector(WelvavexSsiTotalStationJNI.ISsiRadioConfigurationTSProxy_listSupportedRadioModes(swigCPtr, this), true);
  }

  public boolean isSupported(RadioModeProxy mode) {
    // A null mode throws NullPointerException at swigValue() before reaching native code.
    return WelvavexSsiTotalStationJNI.ISsiRadioConfigurationTSProxy_isSupported(swigCPtr, this, mode.swigValue());
  }

  public IRadioConfigurationTSProxy createRadioConfiguration(RadioModeProxy mode) {
    long cPtr = WelvavexSsiTotalStationJNI.ISsiRadioConfigurationTSProxy_createRadioConfiguration(swigCPtr, this, mode.swigValue());
    // Null when the native side returns 0; otherwise the caller owns the new configuration.
    return (cPtr == 0) ? null : new IRadioConfigurationTSProxy(cPtr, true);
  }

  public IRadioConfigurationTSProxy getRadioConfiguration() {
    // Unlike createRadioConfiguration there is no zero check, so the result is never null, and the
    // wrapper is non-owning, so deleting it does not free the native configuration.
    return new IRadioConfigurationTSProxy(WelvavexSsiTotalStationJNI.ISsiRadioConfigurationTSProxy_getRadioConfiguration(swigCPtr, this), false);
  }

  public void setRadioConfiguration(IRadioConfigurationTSProxy value) {
    // A null value is sent as pointer 0 along with a null Java reference.
    WelvavexSsiTotalStationJNI.ISsiRadioConfigurationTSProxy_setRadioConfiguration(swigCPtr, this, IRadioConfigurationTSProxy.getCPtr(value), value);
  }

  public static ISsiRadioConfigurationTSProxy getSsiRadioConfiguration(ISsiInterfaceProxy ssiinterface) {
    long cPtr = WelvavexSsiTotalStationJNI.ISsiRadioConfigurationTSProxy_getSsiRadioConfiguration(ISsiInterfaceProxy.getCPtr(ssiinterface), ssiinterface);
    // Null for a zero pointer; the wrapper returned never owns the native interface.
    return (cPtr == 0) ? null : new ISsiRadioConfigurationTSProxy(cPtr, false);
  }
}
