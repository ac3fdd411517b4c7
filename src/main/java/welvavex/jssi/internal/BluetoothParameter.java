/*
 * Exposes a Bluetooth connection parameter whose communicator is stored locally and also handed,
 * wrapped in a CommunicatorWrapper, to the proxy's Bluetooth settings.
 */
package welvavex.jssi.internal;

import welvavex.jssi.connection.ConnectionParameterType;
import welvavex.jssi.connection.ICommunicator;
import welvavex.jssi.connection.IConnectionParameterBluetoothSettings;
import welvavex.jssi.driver.proxydriver.wrapped.IConnectionParameterProxy;

public final class BluetoothParameter extends ConnectionParameterBase implements IConnectionParameterBluetoothSettings {
    private CommunicatorWrapper communicatorProxy;
    private ICommunicator communicator;

    public BluetoothParameter(IConnectionParameterProxy paramProxy) {
        super(paramProxy, ConnectionParameterType.BluetoothSettings);
    }

    @Override // welvavex.jssi.connection.IConnectionParameterBluetoothSettings
    public final ICommunicator getCommunicator() {
        return this.communicator;
    }

    @Override // welvavex.jssi.connection.IConnectionParameterBluetoothSettings
    public final void setCommunicator(ICommunicator arg) {
        // getCommunicator returns this original object, not the wrapper the proxy holds; each call
        // builds a new wrapper and passes it on.
        this.communicator = arg;
        this.communicatorProxy = new CommunicatorWrapper(arg);
        IConnectionParameterProxy.getBluetoothSettings(getProxy()).setCommunicator(this.communicatorProxy);
    }
}
