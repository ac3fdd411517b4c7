/*
 * Mirrors a native connection parameter in Java through a native pointer and an ownership flag
 * shared with subclasses, which pass an upcast pointer here and keep their own derived pointer.
 * Static getters ask the native side for a typed view of a parameter. They wrap that view without
 * ownership, or return null when the native result is zero.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class IConnectionParameterProxy {
  /**
   * When true, delete frees the native object; each subclass clears it before its own native
   * delete, so this class never frees the same object a second time.
   */
  protected boolean swigCMemOwn;
  private long swigCPtr;

  public IConnectionParameterProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Returns zero for a null wrapper, so an absent object reaches native calls as a null pointer.
   */
  public static long getCPtr(IConnectionParameterProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override protected void finalize() {
    delete();
  }

  /**
   * Frees the native object only if owned, then zeroes the pointer, so repeated calls, including
   * the one from finalize, do nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_IConnectionParameterProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Equality is identity of the native pointer, not of the Java object: two separate wrappers
   * around the same native address compare equal, and only IConnectionParameterProxy instances can
   * match.
   */
  @Override public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof IConnectionParameterProxy)
      equal = (((IConnectionParameterProxy)obj).swigCPtr == this.swigCPtr);
    return equal;
  }

  /**
   * Keeps only the low 32 bits of the pointer; for example, a pointer of 0x100000010 hashes to 16,
   * and equal wrappers share a pointer and so a hash.
   */
  @Override public int hashCode() {
    return (int)swigCPtr;
  }

  public ConnectionParameterTypeProxy getConnectionParameterType() {
    return ConnectionParameterTypeProxy.swigToEnum(WelvavexSsiCommonJNI.IConnectionParameterProxy_getConnectionParameterType(swigCPtr, this));
  }

  /**
   * The argument named swigCPtr is a wrapper, not a pointer; both its getCPtr value (zero for
   * null) and the object itself go to the native call. The view returned is built with cMemoryOwn
   * false, so deleting it frees nothing, and a zero native result yields null.
   */
  public static IConnectionParameterSerialSettingsProxy getSerialSettings(IConnectionParameterProxy swigCPtr) {
    long cPtr = WelvavexSsiCommonJNI.IConnectionParameterProxy_getSerialSettings(IConnectionParameterProxy.getCPtr(swigCPtr), swigCPtr);
    return (cPtr == 0) ? null : new IConnectionParameterSerialSettingsProxy(cPtr, false);
  }

  /**
   * The same pattern as getSerialSettings, viewed as external settings; every getter below repeats
   * it for its own type.
   */
  public static IConnectionParameterExternalSettingsProxy getExternalSettings(IConnectionParameterProxy swigCPtr) {
    long cPtr = WelvavexSsiCommonJNI.IConnectionParameterProxy_getExternalSettings(IConnectionParameterProxy.getCPtr(swigCPtr), swigCPtr);
    return (cPtr == 0) ? null : new IConnectionParameterExternalSettingsProxy(cPtr, false);
  }

  public static IConnectionParameterBluetoothSettingsProxy getBluetoothSettings(IConnectionParameterProxy swigCPtr) {
    long cPtr = WelvavexSsiCommonJNI.IConnectionParameterProxy_getBluetoothSettings(IConnectionParameterProxy.getCPtr(swigCPtr), swigCPtr);
    return (cPtr == 0) ? null : new IConnectionParameterBluetoothSettingsProxy(cPtr, false);
  }

  public static IConnectionParameterWifiSettingsProxy getWifiSettings(IConnectionParameterProxy swigCPtr) {
    long cPtr = WelvavexSsiCommonJNI.IConnectionParameterProxy_getWifiSettings(IConnectionParameterProxy.getCPtr(swigCPtr), swigCPtr);
    return (cPtr == 0) ? null : new IConnectionParameterWifiSettingsProxy(cPtr, false);
  }

  public static IConnectionParameterTCPIPSettingsProxy getTCPIPSettings(IConnectionParameterProxy swigCPtr) {
    long cPtr = WelvavexSsiCommonJNI.IConnectionParameterProxy_getTCPIPSettings(IConnectionParameterProxy.getCPtr(swigCPtr), swigCPtr);
    return (cPtr == 0) ? null : new IConnectionParameterTCPIPSettingsProxy(cPtr, false);
  }

  public static IConnectionParameterRadioSettingsProxy getRadioSettings(IConnectionParameterProxy swigCPtr) {
    long cPtr = WelvavexSsiCommonJNI.IConnectionParameterProxy_getRadioSettings(IConnectionParameterProxy.getCPtr(swigCPtr), swigCPtr);
    return (cPtr == 0) ? null : new IConnectionParameterRadioSettingsProxy(cPtr, false);
  }

  public static IConnectionParameterUSBSettingsProxy getUSBSettings(IConnectionParameterProxy swigCPtr) {
    long cPtr = WelvavexSsiCommonJNI.IConnectionParameterProxy_getUSBSettings(IConnectionParameterProxy.getCPtr(swigCPtr), swigCPtr);
    return (cPtr == 0) ? null : new IConnectionParameterUSBSettingsProxy(cPtr, false);
  }

  public static IConnectionParameterSerialNumberProxy getSerialNumberSettings(IConnectionParameterProxy swigCPtr) {
    long cPtr = WelvavexSsiCommonJNI.IConnectionParameterProxy_getSerialNumberSettings(IConnectionParameterProxy.getCPtr(swigCPtr), swigCPtr);
    return (cPtr == 0) ? null : new IConnectionParameterSerialNumberProxy(cPtr, false);
  }

  public static IConnectionParameterPukProxy getPukSettings(IConnectionParameterProxy swigCPtr) {
    long cPtr = WelvavexSsiCommonJNI.IConnectionParameterProxy_getPukSettings(IConnectionParameterProxy.getCPtr(swigCPtr), swigCPtr);
    return (cPtr == 0) ? null : new IConnectionParameterPukProxy(cPtr, false);
  }

  public static IConnectionParameterPinProxy getPinSettings(IConnectionParameterProxy swigCPtr) {
    long cPtr = WelvavexSsiCommonJNI.IConnectionParameterProxy_getPinSettings(IConnectionParameterProxy.getCPtr(swigCPtr), swigCPtr);
    return (cPtr == 0) ? null : new IConnectionParameterPinProxy(cPtr, false);
  }

  public static IConnectionParameterDiagnosticSettingsProxy getDiagnosticSettings(IConnectionParameterProxy swigCPtr) {
    long cPtr = WelvavexSsiCommonJNI.IConnectionParameterProxy_getDiagnosticSettings(IConnectionParameterProxy.getCPtr(swigCPtr), swigCPtr);
    return (cPtr == 0) ? null : new IConnectionParameterDiagnosticSettingsProxy(cPtr, false);
  }

}
