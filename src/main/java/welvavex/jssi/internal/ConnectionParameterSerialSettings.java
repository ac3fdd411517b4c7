/*
 * Keeps the caller's ICommunicator for a serial connection and gives the proxy a
 * CommunicatorWrapper built around it. The proxy works through the wrapper, while getCommunicator
 * returns the object the caller supplied.
 */
package welvavex.jssi.internal;

import welvavex.jssi.connection.ConnectionParameterType;
import welvavex.jssi.connection.ICommunicator;
import welvavex.jssi.connection.IConnectionParameterSerialSettings;
import welvavex.jssi.driver.proxydriver.wrapped.IConnectionParameterProxy;

/** Encapsulates the connection parameters for a serial connection to the receiver. */
public final class ConnectionParameterSerialSettings extends ConnectionParameterBase implements IConnectionParameterSerialSettings {
	/**
	 * Wrap proxy argument
	 * 
	 * @param proxy proxy to wrap
	 */

	public ConnectionParameterSerialSettings(IConnectionParameterProxy proxy) {
		super(proxy, ConnectionParameterType.SerialSettings);
	}

	/**
	 * The wrapper most recently handed to the proxy; setCommunicator replaces it on every call.
	 */
	private CommunicatorWrapper communicatorAdapter;
	private ICommunicator communicator;

	/** @see welvavex.jssi.connection.IConnectionParameterSerialSettings#getCommunicator() */

	@Override
	public final ICommunicator getCommunicator() {
		return this.communicator;
	}

	/** @see welvavex.jssi.connection.IConnectionParameterSerialSettings#setCommunicator(ICommunicator) */

	@Override
	public final void setCommunicator(ICommunicator value) {
		this.communicator = value;
		// A new wrapper is made on every call, even when the same communicator is passed again.
		this.communicatorAdapter = new CommunicatorWrapper(this.communicator);
		// Runs after both fields are updated, so if forwarding throws, getCommunicator already
		// returns the new value.
		IConnectionParameterProxy.getSerialSettings(getProxy2()).setCommunicator(this.communicatorAdapter);
	}
}
