/*
 * A Wi-Fi connection parameter whose address and port getters and setters forward each call to the
 * Wi-Fi settings view of the proxy, with no local copy. The communicator is stored locally and
 * handed to the proxy inside a CommunicatorWrapper.
 */
package welvavex.jssi.internal;

import welvavex.jssi.connection.ConnectionParameterType;
import welvavex.jssi.connection.ICommunicator;
import welvavex.jssi.connection.IConnectionParameterWifiSettings;
import welvavex.jssi.driver.proxydriver.wrapped.IConnectionParameterProxy;

public final class WifiConnectionParameter extends ConnectionParameterBase implements IConnectionParameterWifiSettings {
    /**
     * Constructor
     *
     * @param pProxy the proxy
     */
    public WifiConnectionParameter(final IConnectionParameterProxy pProxy) {
        // The type is always WifiSettings, whatever the proxy holds.
        super(pProxy, ConnectionParameterType.WifiSettings);
    }

    /**
     * @see welvavex.jssi.connection.IConnectionParameterWifiSettings#getCommunicator()
     */
    @Override
    public final ICommunicator getCommunicator() {
        return this.communicator;
    }

    /**
     * Sets the communicator that is responsible for the connection
     *
     * @param pCommunicator the communicator
     */
    @Override
    public final void setCommunicator(final ICommunicator pCommunicator) {
        // The caller's own object is kept so that getCommunicator returns it rather than the
        // wrapper. Both fields are set before the proxy call, so they hold the new value even if
        // that call throws.
        this.communicator = pCommunicator;
        this.adapter = new CommunicatorWrapper(pCommunicator);

        IConnectionParameterProxy.getWifiSettings(this.getProxy2()).setCommunicator(this.adapter);
    }

    @Override
    public final String getIPV4Address() {
        return IConnectionParameterProxy.getWifiSettings(this.getProxy2()).getIPV4Address();
    }

    @Override
    public final int getTCPIPPort() {
        return IConnectionParameterProxy.getWifiSettings(this.getProxy2()).getTCPIPPort();
    }

    @Override
    public final void setIPV4Address(final String pIPV4Address) {
        IConnectionParameterProxy.getWifiSettings(this.getProxy2()).setIPV4Address(pIPV4Address);
    }

    @Override
    public final void setTCPIPPort(final int pPort) {
        IConnectionParameterProxy.getWifiSettings(this.getProxy2()).setTCPIPPort(pPort);
    }

    /**
     * The wrapper given to the proxy is kept in a field for the lifetime of this parameter.
     */
    private CommunicatorWrapper adapter;
    private ICommunicator communicator;
}
