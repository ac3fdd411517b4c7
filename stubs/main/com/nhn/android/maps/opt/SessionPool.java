// Stand-in for the map SDK's missing SessionPool (only the members the present com.nhn files call).
package com.nhn.android.maps.opt;

public class SessionPool {
	public SessionPool(int count) {}

	public RequestSession obtain() { return new RequestSession(); }

	public void recycle(RequestSession session) {}
}
