/*
 * Adapts an application ICommunicator to the proxy-side ICommunicatorProxy. connect,
 * cancelConnect, disconnect and pushMessage are forwarded unchanged, received messages pass
 * through an anonymous listener, and state-change listeners go through StateListenerAdapter. That
 * adapter wraps each proxy listener in a StateChangeListener, which uses the shared stateMapping
 * to turn a ConnectionState into its ConnectionStateProxy.
 */
package welvavex.jssi.internal;

import welvavex.jssi.connection.ConnectionState;
import welvavex.jssi.connection.ICommunicator;
import welvavex.jssi.connection.IMessageReceivedListener;
import welvavex.jssi.driver.proxydriver.wrapped.ConnectionStateProxy;
import welvavex.jssi.driver.proxydriver.wrapped.ICommunicatorProxy;
import welvavex.jssi.driver.proxydriver.wrapped.IConnectionStateChangedListenerProxy;
import welvavex.jssi.driver.proxydriver.wrapped.IMessageReceivedListenerProxy;
import welvavex.jssi.interfaces.MappingTable;

public final class CommunicatorWrapper extends ICommunicatorProxy {
    /**
     * This is created before the constructor body sets communicator. The adapter only keeps this
     * reference and reads communicator when listeners are attached or detached.
     */
    private StateListenerAdapter listenerAdapter = new StateListenerAdapter(this);
    /**
     * Package-private so StateListenerAdapter can register listeners on it directly.
     */
    ICommunicator communicator;
    /**
     * Static and shared by all instances; StateChangeListener reads it to translate each state
     * event, with five states mapped one to one.
     */
    static final MappingTable<ConnectionState, ConnectionStateProxy> stateMapping = new MappingTable<ConnectionState, ConnectionStateProxy>() {
        @Override // welvavex.jssi.interfaces.MappingTable
        public final void fill() {
            add(ConnectionState.Connected, ConnectionStateProxy.CS_CONNECTED);
            add(ConnectionState.Connecting, ConnectionStateProxy.CS_CONNECTING);
            add(ConnectionState.Disconnected, ConnectionStateProxy.CS_DISCONNECTED);
            add(ConnectionState.Disconnecting, ConnectionStateProxy.CS_DISCONNECTING);
            add(ConnectionState.LinkDown, ConnectionStateProxy.CS_LINKDOWN);
        }
    };

    public CommunicatorWrapper(ICommunicator communicator) {
        this.communicator = communicator;
    }

    @Override // welvavex.jssi.driver.proxydriver.wrapped.ICommunicatorProxy
    public final boolean connect() {
        return this.communicator.connect();
    }

    @Override // welvavex.jssi.driver.proxydriver.wrapped.ICommunicatorProxy
    public final boolean cancelConnect() {
        return this.communicator.cancelConnect();
    }

    @Override // welvavex.jssi.driver.proxydriver.wrapped.ICommunicatorProxy
    public final boolean disconnect() {
        return this.communicator.disconnect();
    }

    @Override // welvavex.jssi.driver.proxydriver.wrapped.ICommunicatorProxy
    public final void setMessageReceivedListener(final IMessageReceivedListenerProxy listener) {
        // Each call registers a fresh adapter that forwards the byte array and size unchanged.
        this.communicator.setMessageReceivedListener(new IMessageReceivedListener() {
            @Override // welvavex.jssi.connection.IMessageReceivedListener
            public final void onMessageReceived(byte[] message, int size) {
                listener.onMessageReceived(message, size);
            }
        });
    }

    @Override // welvavex.jssi.driver.proxydriver.wrapped.ICommunicatorProxy
    public final void addConnectionStateChangedListener(IConnectionStateChangedListenerProxy listener) {
        this.listenerAdapter.addListener(listener);
    }

    @Override // welvavex.jssi.driver.proxydriver.wrapped.ICommunicatorProxy
    public final void removeConnectionStateChangedListener(IConnectionStateChangedListenerProxy listener) {
        this.listenerAdapter.removeListener(listener);
    }

    @Override // welvavex.jssi.driver.proxydriver.wrapped.ICommunicatorProxy
    public final void pushMessage(byte[] message) {
        this.communicator.pushMessage(message);
    }
}
