// Stand-in for the map SDK's missing AddressCache (only the members the present com.nhn files call).
package com.nhn.android.maps.opt;

import java.net.InetSocketAddress;

/** Resolves nothing: the address is handed back unresolved, so the connect that uses it fails. */
public class AddressCache {
	public InetSocketAddress resolve(String host, int port) { return InetSocketAddress.createUnresolved(host, port); }
	public void invalidate(String host, int port) {}
}
