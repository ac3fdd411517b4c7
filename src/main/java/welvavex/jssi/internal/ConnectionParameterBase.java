package welvavex.jssi.internal;

import welvavex.jssi.connection.ConnectionParameterType;
import welvavex.jssi.connection.ConnectionParameterTypeGeneric;
import welvavex.jssi.connection.IConnectionParameter;
import welvavex.jssi.driver.proxydriver.interfaces.ProxyHolder;
import welvavex.jssi.driver.proxydriver.wrapped.IConnectionParameterProxy;

/**
 * Base class with common connection parameter functionality
 */
public class ConnectionParameterBase implements IConnectionParameter, ProxyHolder<IConnectionParameterProxy> {
    /**
     * Constructor
     *
     * @param pProxy the proxy
     * @param pType the connection parameter type
     */
    public ConnectionParameterBase(final IConnectionParameterProxy pProxy, final ConnectionParameterTypeGeneric pType) {
        this.proxy = pProxy;
        this.type = pType;
    }

    /**
     * Returns the proxy of the connection parameter
     *
     * @return the proxy
     */
    final public IConnectionParameterProxy getProxy2() {
        return this.proxy;
    }

    /**
     * @see welvavex.jssi.connection.IConnectionParameter#getConnectionParameterType()
     */
    @Override
    public ConnectionParameterType getConnectionParameterType() {
        return this.type;
    }

    /**
     * Returns the proxy object
     * 
     * @return the proxy object
     */
    @Override
    public IConnectionParameterProxy getProxy() {
        return this.proxy;
    }
    
    @Override
    public void release() {
    }

    /**
     * Holds the parameter proxy
     */
    private IConnectionParameterProxy proxy;

    /**
     * Holds the parameter type
     */
    private final ConnectionParameterType type;
}
