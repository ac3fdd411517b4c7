/*
 * Exposes TCP/IP connection settings. The IPv4 address and port go straight to the proxy's TCP/IP
 * settings on each call, while the communicator is kept locally and handed to the proxy wrapped in
 * a CommunicatorWrapper.
 */
package welvavex.jssi.internal;

import welvavex.jssi.connection.ConnectionParameterType;
import welvavex.jssi.connection.ICommunicator;
import welvavex.jssi.connection.IConnectionParameterTCPIPSettings;
import welvavex.jssi.driver.proxydriver.wrapped.IConnectionParameterProxy;

public final class TcpipParameter extends ConnectionParameterBase implements IConnectionParameterTCPIPSettings {
    private CommunicatorWrapper communicatorProxy;
    private ICommunicator communicator;

    public TcpipParameter(IConnectionParameterProxy paramProxy) {
        super(paramProxy, ConnectionParameterType.TCPIPSettings);
    }

    @Override // welvavex.jssi.connection.IConnectionParameterTCPIPSettings
    public final ICommunicator getCommunicator() {
        // Returns the last object given to setCommunicator, or null before any call, not the
        // wrapper the proxy holds.
        return this.communicator;
    }

    @Override // welvavex.jssi.connection.IConnectionParameterTCPIPSettings
    public final void setCommunicator(ICommunicator arg) {
        this.communicator = arg;
        // A new wrapper is made on every call, so earlier wrappers are no longer referenced here.
        this.communicatorProxy = new CommunicatorWrapper(arg);
        IConnectionParameterProxy.getTCPIPSettings(getProxy()).setCommunicator(this.communicatorProxy);
    }

    @Override // welvavex.jssi.connection.IConnectionParameterTCPIPSettings
    public final String getIPV4Address() {
        return IConnectionParameterProxy.getTCPIPSettings(getProxy()).getIPV4Address();
    }

    @Override // welvavex.jssi.connection.IConnectionParameterTCPIPSettings
    public final int getTCPIPPort() {
        return IConnectionParameterProxy.getTCPIPSettings(getProxy()).getTCPIPPort();
    }

    @Override // welvavex.jssi.connection.IConnectionParameterTCPIPSettings
    public final void setIPV4Address(String address) {
        // The address is passed as given, with no format check in this class.
        IConnectionParameterProxy.getTCPIPSettings(getProxy()).setIPV4Address(address);
    }

    @Override // welvavex.jssi.connection.IConnectionParameterTCPIPSettings
    public final void setTCPIPPort(int port) {
        IConnectionParameterProxy.getTCPIPSettings(getProxy()).setTCPIPPort(port);
    }
}
