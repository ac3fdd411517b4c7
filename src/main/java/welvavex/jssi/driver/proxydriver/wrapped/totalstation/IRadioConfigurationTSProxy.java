/*
 * Wraps a native radio configuration as a root handle with no Java parent. It exposes the channel
 * and the network id, each with its min and max, plus the radio mode. It holds both the pointer
 * and the ownership flag itself.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class IRadioConfigurationTSProxy {
  private long swigCPtr;
  /**
   * True when this handle must free the native object; delete clears it before freeing, so the
   * native delete runs at most once.
   */
  protected boolean swigCMemOwn;

  protected IRadioConfigurationTSProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IRadioConfigurationTSProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_IRadioConfigurationTSProxy(swigCPtr);
      }
      // There is no parent delete here, since this class is the top of its chain.
      swigCPtr = 0;
    }
  }

  public boolean equals(Object o) {
    return (o instanceof IRadioConfigurationTSProxy) && (((IRadioConfigurationTSProxy)o).swigCPtr == swigCPtr);
  }

  public int hashCode() {
    return (int)swigCPtr;
  }

  /**
   * The value goes to the native side as given; GetChannelMin and GetChannelMax report bounds the
   * caller can compare it with first.
   */
  public void SetChannel(int channel) {
    WelvavexSsiTotalStationJNI.IRadioConfigurationTSProxy_SetChannel(swigCPtr, this, channel);
  }

  public int GetChannel() {
    return WelvavexSsiTotalStationJNI.IRadioConfigurationTSProxy_GetChannel(swigCPtr, this);
  }

  public int GetChannelMin() {
    return WelvavexSsiTotalStationJNI.IRadioConfigurationTSProxy_GetChannelMin(swigCPtr, this);
  }

  public int GetChannelMax() {
    return WelvavexSsiTotalStationJNI.IRadioConfigurationTSProxy_GetChannelMax(swigCPtr, this);
  }

  public void SetNetworkId(int networkId) {
    WelvavexSsiTotalStationJNI.IRadioConfigurationTSProxy_SetNetworkId(swigCPtr, this, networkId);
  }

  public int GetNetworkId() {
    return WelvavexSsiTotalStationJNI.IRadioConfigurationTSProxy_GetNetworkId(swigCPtr, this);
  }

  public int GetNetworkIdMin() {
    return WelvavexSsiTotalStationJNI.IRadioConfigurationTSProxy_GetNetworkIdMin(swigCPtr, this);
  }

  public int GetNetworkIdMax() {
    return WelvavexSsiTotalStationJNI.IRadioConfigurationTSProxy_GetNetworkIdMax(swigCPtr, this);
  }

  public RadioModeProxy GetRadioMode() {
    // swigToEnum maps the native int to a RadioModeProxy constant.
    return RadioModeProxy.swigToEnum(WelvavexSsiTotalStationJNI.IRadioConfigurationTSProxy_GetRadioMode(swigCPtr, this));
  }

}
