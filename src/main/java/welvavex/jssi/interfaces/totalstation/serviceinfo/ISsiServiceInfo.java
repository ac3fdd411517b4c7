package welvavex.jssi.interfaces.totalstation.serviceinfo;

import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.ISsiInterface;

/**
 * Gets a general information of the instrument.
 */
public interface ISsiServiceInfo extends ISsiInterface
{
  <TServiceInfo extends IServiceInfo> void beginGetInfo(Class<TServiceInfo> serviceInfoClazz, AsyncCallback<TServiceInfo> callback);

  <TServiceInfo extends IServiceInfo> TServiceInfo getInfo(Class<TServiceInfo> serviceInfoClazz);
}
