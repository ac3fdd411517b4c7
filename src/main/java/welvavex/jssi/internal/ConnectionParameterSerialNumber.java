package welvavex.jssi.internal;

import welvavex.jssi.connection.ConnectionParameterType;
import welvavex.jssi.connection.IConnectionParameterSerialNumber;
import welvavex.jssi.driver.proxydriver.wrapped.IConnectionParameterProxy;

/** Encapsulates the connection parameter for a connection to the receiver by using the receiver's serial number. */
public final class ConnectionParameterSerialNumber extends ConnectionParameterBase implements IConnectionParameterSerialNumber {
	/**
	 * Wrap proxy argument
	 * 
	 * @param proxy proxy to wrap
	 */

	public ConnectionParameterSerialNumber(IConnectionParameterProxy proxy) {
		// The type tag passed to the base class is fixed, so this wrapper always reports itself as
		// the serial number parameter.
		super(proxy, ConnectionParameterType.SerialNumber);
	}

	/** @see welvavex.jssi.connection.IConnectionParameterSerialNumber#getSerialNumber() */

	@Override
	public final String getSerialNumber() {
		return IConnectionParameterProxy.getSerialNumberSettings(getProxy2()).getSerialNumber();
	}

	/** @see welvavex.jssi.connection.IConnectionParameterSerialNumber#setSerialNumber(String) */

	@Override
	public final void setSerialNumber(String value) {
		// The value goes straight to the proxy's serial number settings; null or empty strings are
		// not checked here.
		IConnectionParameterProxy.getSerialNumberSettings(getProxy2()).setSerialNumber(value);
	}
}
