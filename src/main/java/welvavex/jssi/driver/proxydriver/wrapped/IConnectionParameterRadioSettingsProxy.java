/*
 * Exposes a native radio connection parameter: channel and network id each have a getter, a setter
 * and native-reported minimum and maximum bounds. Every call forwards this level's pointer to a
 * native entry, and delete frees the object once, only when owned.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class IConnectionParameterRadioSettingsProxy extends IConnectionParameterProxy {
  private long swigCPtr;

  public IConnectionParameterRadioSettingsProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiCommonJNI.IConnectionParameterRadioSettingsProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(IConnectionParameterRadioSettingsProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override protected void finalize() {
    delete();
  }

  /**
   * The ownership flag is cleared here before the native free, so super.delete only zeroes the
   * base pointer.
   */
  @Override public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_IConnectionParameterRadioSettingsProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  @Override public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof IConnectionParameterRadioSettingsProxy)
      equal = (((IConnectionParameterRadioSettingsProxy)obj).swigCPtr == this.swigCPtr);
    return equal;
  }

  /**
   * Only the low 32 bits of the pointer survive, so distinct wrappers can share a hash while
   * equals still compares the full pointer.
   */
  @Override public int hashCode() {
    return (int)swigCPtr;
  }

  @Override
  public ConnectionParameterTypeProxy getConnectionParameterType() {
    return ConnectionParameterTypeProxy.swigToEnum(WelvavexSsiCommonJNI.IConnectionParameterRadioSettingsProxy_getConnectionParameterType(swigCPtr, this));
  }

  public int getChannel() {
    return WelvavexSsiCommonJNI.IConnectionParameterRadioSettingsProxy_getChannel(swigCPtr, this);
  }

  /**
   * The value goes to the native side with no Java-side range check; callers can compare it
   * against getChannelMinimum and getChannelMaximum first.
   */
  public void setChannel(int channel) {
    WelvavexSsiCommonJNI.IConnectionParameterRadioSettingsProxy_setChannel(swigCPtr, this, channel);
  }

  public int getChannelMaximum() {
    return WelvavexSsiCommonJNI.IConnectionParameterRadioSettingsProxy_getChannelMaximum(swigCPtr, this);
  }

  public int getChannelMinimum() {
    return WelvavexSsiCommonJNI.IConnectionParameterRadioSettingsProxy_getChannelMinimum(swigCPtr, this);
  }

  public int getNetworkId() {
    return WelvavexSsiCommonJNI.IConnectionParameterRadioSettingsProxy_getNetworkId(swigCPtr, this);
  }

  /**
   * As with setChannel, nothing is checked here; getNetworkIdMinimum and getNetworkIdMaximum
   * report the native bounds.
   */
  public void setNetworkId(int networkId) {
    WelvavexSsiCommonJNI.IConnectionParameterRadioSettingsProxy_setNetworkId(swigCPtr, this, networkId);
  }

  public int getNetworkIdMaximum() {
    return WelvavexSsiCommonJNI.IConnectionParameterRadioSettingsProxy_getNetworkIdMaximum(swigCPtr, this);
  }

  public int getNetworkIdMinimum() {
    return WelvavexSsiCommonJNI.IConnectionParameterRadioSettingsProxy_getNetworkIdMinimum(swigCPtr, this);
  }

}
