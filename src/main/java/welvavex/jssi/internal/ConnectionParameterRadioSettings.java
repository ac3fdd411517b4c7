/*
 * Exposes a radio connection's channel and network id, with their allowed minimum and maximum, by
 * forwarding every getter and setter to the radio-settings view that
 * IConnectionParameterProxy.getRadioSettings obtains from the inherited proxy. No value is held in
 * this class, so each call reads or writes the proxy's current state.
 */
package welvavex.jssi.internal;

import welvavex.jssi.connection.ConnectionParameterType;
import welvavex.jssi.connection.IConnectionParameterRadioSettings;
import welvavex.jssi.driver.proxydriver.wrapped.IConnectionParameterProxy;

/** Encapsulates the connection parameters for a radio connection to the receiver */
public final class ConnectionParameterRadioSettings extends ConnectionParameterBase implements IConnectionParameterRadioSettings {
	/**
	 * Wrap proxy argument
	 * 
	 * @param proxy proxy to wrap
	 */

	public ConnectionParameterRadioSettings(IConnectionParameterProxy proxy) {
		// Passes the RadioSettings type to the base along with the proxy it wraps.
		super(proxy, ConnectionParameterType.RadioSettings);
	}

	/** @see welvavex.jssi.connection.IConnectionParameterRadioSettings#getChannel() */

	@Override
	public final int getChannel() {
		// The radio view is looked up again on each call instead of being kept in a field.
		return IConnectionParameterProxy.getRadioSettings(getProxy2()).getChannel();
	}

	/** @see welvavex.jssi.connection.IConnectionParameterRadioSettings#setChannel(int) */

	@Override
	public final void setChannel(int value) {
		// The value goes to the proxy as given; this class does not compare it with
		// getChannelMinimum or getChannelMaximum.
		IConnectionParameterProxy.getRadioSettings(getProxy2()).setChannel(value);
	}

	/** @see welvavex.jssi.connection.IConnectionParameterRadioSettings#getChannelMaximum() */

	@Override
	public final int getChannelMaximum() {
		// A read-only bound reported by the proxy; this class offers no setter for it.
		return IConnectionParameterProxy.getRadioSettings(getProxy2()).getChannelMaximum();
	}

	/** @see welvavex.jssi.connection.IConnectionParameterRadioSettings#getChannelMinimum() */

	@Override
	public final int getChannelMinimum() {
		return IConnectionParameterProxy.getRadioSettings(getProxy2()).getChannelMinimum();
	}

	/** @see welvavex.jssi.connection.IConnectionParameterRadioSettings#getNetworkId() */

	@Override
	public final int getNetworkId() {
		return IConnectionParameterProxy.getRadioSettings(getProxy2()).getNetworkId();
	}

	/** @see welvavex.jssi.connection.IConnectionParameterRadioSettings#setNetworkId(int) */

	@Override
	public final void setNetworkId(int value) {
		// The value is forwarded unchanged, without checking it against getNetworkIdMinimum or
		// getNetworkIdMaximum.
		IConnectionParameterProxy.getRadioSettings(getProxy2()).setNetworkId(value);
	}

	/** @see welvavex.jssi.connection.IConnectionParameterRadioSettings#getNetworkIdMaximum() */

	@Override
	public final int getNetworkIdMaximum() {
		return IConnectionParameterProxy.getRadioSettings(getProxy2()).getNetworkIdMaximum();
	}

	/** @see welvavex.jssi.connection.IConnectionParameterRadioSettings#getNetworkIdMinimum() */

	@Override
	public final int getNetworkIdMinimum() {
		return IConnectionParameterProxy.getRadioSettings(getProxy2()).getNetworkIdMinimum();
	}
}
