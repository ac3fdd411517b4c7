/*
 * Base wrapper for native link-parameter objects. It holds the native pointer and the ownership
 * flag that every subclass shares, reports the parameter type, and offers static helpers that turn
 * a base wrapper into a subtype wrapper. Each helper passes the base pointer to
 * WelvavexSsiGnssJNI, which returns a subtype pointer or 0. The result is wrapped without
 * ownership, so it and the param it came from point at the same native object. Subclasses keep
 * their own derived pointer and call super.delete last.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class ILinkParameterProxy {
  private long swigCPtr;
  /**
   * Protected so that subclass delete methods can clear it before this class's delete runs, which
   * stops the native object from being freed twice.
   */
  protected boolean swigCMemOwn;
  
  protected ILinkParameterProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  /**
   * Returns 0 for null, which is how a missing argument reaches the native layer.
   */
  protected static long getCPtr(ILinkParameterProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  public synchronized void delete() {
    if(swigCPtr != 0) {
      if(swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_ILinkParameterProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  public boolean equals(Object obj) {
    // Compares pointers, so two wrappers over the same native object are equal even when created
    // separately. A subclass instance compared here uses its base-level pointer.
    if(obj instanceof ILinkParameterProxy)
    return ((ILinkParameterProxy) obj).swigCPtr == this.swigCPtr;
    else
    return false;
  }
  
  public int hashCode() {
    return (int) this.swigCPtr;
  }
  
  public LinkParameterTypeProxy getType() {
    // swigToEnum maps the native int type code to a LinkParameterTypeProxy constant.
    return LinkParameterTypeProxy.swigToEnum(WelvavexSsiGnssJNI.ILinkParameterProxy_getType(swigCPtr, this));
  }
  
  public static ILinkParameterInternalInternetSettingsProxy getLinkParameterInternalInternetSettings(ILinkParameterProxy param) {
    long cPtr = WelvavexSsiGnssJNI.ILinkParameterProxy_getLinkParameterInternalInternetSettings(ILinkParameterProxy.getCPtr(param), param);
    // A 0 pointer gives null. Otherwise the wrapper does not own the object, so deleting or
    // finalizing it leaves the native object to whoever owns param.
    return (cPtr == 0) ? null : new ILinkParameterInternalInternetSettingsProxy(cPtr, false);
  }
  
  public static ILinkParameterInternalRadioSettingsProxy getLinkParameterInternalRadioSettings(ILinkParameterProxy param) {
    long cPtr = WelvavexSsiGnssJNI.ILinkParameterProxy_getLinkParameterInternalRadioSettings(ILinkParameterProxy.getCPtr(param), param);
    return (cPtr == 0) ? null : new ILinkParameterInternalRadioSettingsProxy(cPtr, false);
  }
  
  public static ILinkParameterInternalBluetoothSettingsProxy getLinkParameterInternalBluetoothSettings(ILinkParameterProxy param) {
    long cPtr = WelvavexSsiGnssJNI.ILinkParameterProxy_getLinkParameterInternalBluetoothSettings(ILinkParameterProxy.getCPtr(param), param);
    return (cPtr == 0) ? null : new ILinkParameterInternalBluetoothSettingsProxy(cPtr, false);
  }
  
  public static ILinkParameterControllerInternetSettingsProxy getLinkParameterControllerInternetSettings(ILinkParameterProxy param) {
    long cPtr = WelvavexSsiGnssJNI.ILinkParameterProxy_getLinkParameterControllerInternetSettings(ILinkParameterProxy.getCPtr(param), param);
    return (cPtr == 0) ? null : new ILinkParameterControllerInternetSettingsProxy(cPtr, false);
  }
  
  public static ILinkParameterRTXSatelliteSettingsProxy getLinkParameterRTXSatelliteSettings(ILinkParameterProxy param) {
    long cPtr = WelvavexSsiGnssJNI.ILinkParameterProxy_getLinkParameterRTXSatelliteSettings(ILinkParameterProxy.getCPtr(param), param);
    return (cPtr == 0) ? null : new ILinkParameterRTXSatelliteSettingsProxy(cPtr, false);
  }
  
  public static ILinkParameterInternalModemSettingsProxy getLinkParameterInternalModemSettings(ILinkParameterProxy param) {
    long cPtr = WelvavexSsiGnssJNI.ILinkParameterProxy_getLinkParameterInternalModemSettings(ILinkParameterProxy.getCPtr(param), param);
    return (cPtr == 0) ? null : new ILinkParameterInternalModemSettingsProxy(cPtr, false);
  }
  
  public static ILinkParameterExternalRadioSettingsProxy getLinkParameterExternalRadioSettings(ILinkParameterProxy param) {
    long cPtr = WelvavexSsiGnssJNI.ILinkParameterProxy_getLinkParameterExternalRadioSettings(ILinkParameterProxy.getCPtr(param), param);
    return (cPtr == 0) ? null : new ILinkParameterExternalRadioSettingsProxy(cPtr, false);
  }
  
  public static ILinkParameterSBASSatelliteSettingsProxy getLinkParameterSBASSatelliteSettings(ILinkParameterProxy param) {
    long cPtr = WelvavexSsiGnssJNI.ILinkParameterProxy_getLinkParameterSBASSatelliteSettings(ILinkParameterProxy.getCPtr(param), param);
    return (cPtr == 0) ? null : new ILinkParameterSBASSatelliteSettingsProxy(cPtr, false);
  }
  
}
