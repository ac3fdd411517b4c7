package welvavex.jssi.interfaces.gnss.radioconfigurationgnss;

import java.util.Collection;

import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.ISsiInterface;

/**
 * Interface for configuring the internal radio of a GNSS receiver.
 */
public interface ISsiRadioConfigurationGnss extends ISsiInterface {
	Collection<RadioProtocolType> listSupportedRadioProtocols();

	/**
	 * Creates a configuration for one protocol; apply it with beginSetRadioConfiguration.
	 */
	IRadioConfigurationGnss createRadioConfiguration(RadioProtocolType radioProtocol);

	/**
	 * Reading and writing the configuration exist only as asynchronous calls in this interface.
	 */
	void beginGetRadioConfiguration(AsyncCallback<IRadioConfigurationGnss> callback);

	void beginSetRadioConfiguration(IRadioConfigurationGnss radioConfiguration, AsyncCallback<Void> callback);
}
