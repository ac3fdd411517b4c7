// Stand-in for the map SDK's missing aN (only the members the present com.nhn files call).
package com.nhn.android.maps.opt;

/** The request queue, on the present RequestQueue. */
public class aN extends RequestQueue {
	public aN(String name) { super(name); }

	public void a(Object request) { offer(request); }
	public boolean a(int requestKey) { return removeByRequestKey(requestKey); }
	public void b(int requestType) { removeByRequestType(requestType); }
	public void c() { clear(); }
}
