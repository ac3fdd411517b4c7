package welvavex.jssi.interfaces.gnss.rtk;

import java.util.Collection;

import welvavex.jssi.interfaces.AsyncCallback;

/**
 * Link over the internal radio of the receiver.
 */
public interface ILinkParameterInternalRadioSettings extends ILinkParameterRadioSettings {
	int getChannelId();

	void setChannelId(int channelId);

	/**
	 * Scan results arrive asynchronously; a channel id can then be picked from them.
	 */
	void beginScanForChannels(AsyncCallback<Collection<IRadioChannel>> callback);
}
