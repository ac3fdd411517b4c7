/*
 * Keeps one proxy per listener and delegates proxy creation, attachment and detachment to
 * subclasses. Both public methods lock the registry instance, so adding and removing listeners
 * from several threads cannot interleave.
 */
package welvavex.jssi.driver.proxydriver.interfaces;

import java.util.HashMap;

public abstract class ListenerRegistry<TListener, TListenerProxy> {

    /**
     * Keys are matched by equals and hashCode, so two equal listeners share a single entry.
     */
    private HashMap<TListener, TListenerProxy> listenerProxies = new HashMap<>();

    protected abstract void attachProxy(TListenerProxy proxy);
    protected abstract void detachProxy(TListenerProxy proxy);
    protected abstract TListenerProxy createProxy(TListener listener);

    public synchronized void addListener(TListener listener) {
        // Adding a listener that is already registered creates a fresh proxy. The old proxy is
        // detached before the new one is attached, so a listener never has two attached proxies.
        TListenerProxy proxy = createProxy(listener);
        TListenerProxy oldProxy = this.listenerProxies.put(listener, proxy);
        if (oldProxy != null)
            detachProxy(oldProxy);
        attachProxy(proxy);
    }

    public synchronized  void removeListener(TListener listener) {
        TListenerProxy proxy = this.listenerProxies.get(listener);
        // Removing a listener that is not registered does nothing.
        if (proxy != null) {
            detachProxy(proxy);
            this.listenerProxies.remove(listener);
        }
    }
}
