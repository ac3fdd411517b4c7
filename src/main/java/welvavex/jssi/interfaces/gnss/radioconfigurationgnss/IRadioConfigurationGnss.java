package welvavex.jssi.interfaces.gnss.radioconfigurationgnss;

/**
 * Configuration of the internal radio of a GNSS receiver.
 */
public interface IRadioConfigurationGnss {
	/**
	 * Names the protocol; subtypes such as IRadioConfigurationWelvavex add protocol-specific
	 * settings.
	 */
	RadioProtocolType getRadioProtocol();
}
