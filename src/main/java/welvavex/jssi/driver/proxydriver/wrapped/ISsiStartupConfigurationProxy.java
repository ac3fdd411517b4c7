/*
 * Reads and changes the startup mode of a native interface, lists the modes it supports, and tests
 * a single mode. Modes cross the bridge as integer codes: swigValue on the way in, swigToEnum on
 * the way out. The supported-mode list is an owned vector freed with its wrapper. The static
 * lookup returns a non-owning view, or null when the interface has none.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class ISsiStartupConfigurationProxy extends ISsiInterfaceProxy {
  private long swigCPtr;

  public ISsiStartupConfigurationProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiCommonJNI.ISsiStartupConfigurationProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(ISsiStartupConfigurationProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        // Runs only for owning instances. Those returned by getSsiStartupConfiguration were built
        // with ownership false and skip this free.
        WelvavexSsiCommonJNI.delete_ISsiStartupConfigurationProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  @Override
  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof ISsiStartupConfigurationProxy)
      equal = (((ISsiStartupConfigurationProxy) obj).swigCPtr == this.swigCPtr);
    return equal;
  }

  @Override
  public int hashCode() {
    return (int)swigCPtr;
  }

  public StartupModeVector listSupportedStartupModes() {
    return new StartupModeVector(WelvavexSsiCommonJNI.ISsiStartupConfigurationProxy_listSupportedStartupModes(swigCPtr, this), true);
  }

  public boolean isSupported(StartupModeProxy startupMode) {
    return WelvavexSsiCommonJNI.ISsiStartupConfigurationProxy_isSupported(swigCPtr, this, startupMode.swigValue());
  }

  public StartupModeProxy getStartupMode() {
    return StartupModeProxy.swigToEnum(WelvavexSsiCommonJNI.ISsiStartupConfigurationProxy_getStartupMode(swigCPtr, this));
  }

  public void setStartupMode(StartupModeProxy startupMode) {
    // A null mode throws NullPointerException in Java before any native call, because swigValue is
    // called on it.
    WelvavexSsiCommonJNI.ISsiStartupConfigurationProxy_setStartupMode(swigCPtr, this, startupMode.swigValue());
  }

  public static ISsiStartupConfigurationProxy getSsiStartupConfiguration(ISsiInterfaceProxy ssiInterface) {
    long cPtr = WelvavexSsiCommonJNI.ISsiStartupConfigurationProxy_getSsiStartupConfiguration(ISsiInterfaceProxy.getCPtr(ssiInterface), ssiInterface);
    return (cPtr == 0) ? null : new ISsiStartupConfigurationProxy(cPtr, false);
  }
}
