// Stand-in for the map SDK's missing aK (only the members the present com.nhn files call).
package com.nhn.android.maps.opt;

import com.nhn.android.data.IDataObject;

/** Runs no network workers: requests handed to it are dropped. */
public class aK {
	public aK(int threadCount) {}

	public void a(RequestQueue queue) {}
	public void a(IDataObject request) {}
	public void a() {}
}
