package com.welvavex.jcontracts.proxy.interfaces;

/**
 * Links a wrapper to the proxy object it holds; updateFromProxy pulls state from the proxy and
 * updateProxy pushes state to it.
 */
public interface IProxyObjectHolder<ProxyType> {
	ProxyType retrieveProxyObject();
	
	void updateFromProxy();
	void updateProxy();
}
