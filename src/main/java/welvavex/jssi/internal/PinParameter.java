/*
 * Reads and writes the PIN straight through the proxy's pin settings without keeping a copy, so
 * getPin reflects whatever the proxy currently holds.
 */
package welvavex.jssi.internal;

import welvavex.jssi.connection.ConnectionParameterType;
import welvavex.jssi.connection.IConnectionParameterPin;
import welvavex.jssi.driver.proxydriver.wrapped.IConnectionParameterProxy;

public final class PinParameter extends ConnectionParameterBase implements IConnectionParameterPin {
    public PinParameter(IConnectionParameterProxy paramProxy) {
        super(paramProxy, ConnectionParameterType.Pin);
    }

    @Override // welvavex.jssi.connection.IConnectionParameterPin
    public final String getPin() {
        // The settings object is looked up from the proxy on every call rather than cached.
        return IConnectionParameterProxy.getPinSettings(getProxy()).getPin();
    }

    @Override // welvavex.jssi.connection.IConnectionParameterPin
    public final void setPin(String pin) {
        IConnectionParameterProxy.getPinSettings(getProxy()).setPin(pin);
    }
}
