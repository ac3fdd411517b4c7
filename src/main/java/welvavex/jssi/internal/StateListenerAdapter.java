/*
 * Supplies the communicator-specific hooks for ListenerRegistry: createProxy wraps a proxy
 * listener in a StateChangeListener, and attachProxy and detachProxy add or remove such an object
 * on the owner's communicator.
 */
package welvavex.jssi.internal;

import welvavex.jssi.connection.IConnectionStateChangedListener;
import welvavex.jssi.driver.proxydriver.wrapped.IConnectionStateChangedListenerProxy;
import welvavex.jssi.driver.proxydriver.interfaces.ListenerRegistry;

final class StateListenerAdapter extends ListenerRegistry {
    private CommunicatorWrapper owner;

    StateListenerAdapter(CommunicatorWrapper owner) {
        this.owner = owner;
    }

    @Override // welvavex.jssi.driver.proxydriver.interfaces.ListenerRegistry
    protected final void attachProxy(Object listener) {
        // Only IConnectionStateChangedListener objects, such as those from createProxy, pass this
        // cast. communicator is read from the owner at call time.
        IConnectionStateChangedListener l = (IConnectionStateChangedListener) listener;
        this.owner.communicator.addConnectionStateChangedListener(l);
    }

    @Override // welvavex.jssi.driver.proxydriver.interfaces.ListenerRegistry
    protected final void detachProxy(Object listener) {
        IConnectionStateChangedListener l = (IConnectionStateChangedListener) listener;
        this.owner.communicator.removeConnectionStateChangedListener(l);
    }

    @Override // welvavex.jssi.driver.proxydriver.interfaces.ListenerRegistry
    protected final Object createProxy(Object proxy) {
        IConnectionStateChangedListenerProxy proxyListener = (IConnectionStateChangedListenerProxy) proxy;
        StateChangeListener wrapper = new StateChangeListener(this, proxyListener);
        return wrapper;
    }
}
