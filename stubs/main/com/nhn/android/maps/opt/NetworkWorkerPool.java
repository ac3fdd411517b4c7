// Stand-in for the map SDK's missing NetworkWorkerPool (only the members the present com.nhn files call).
package com.nhn.android.maps.opt;

import com.nhn.android.data.IDataObject;

/** Runs no network workers: requests handed to it are dropped. */
public class NetworkWorkerPool {
	public NetworkWorkerPool(int threadCount) {}

	public void start(RequestQueue queue) {}
	public void dispatch(IDataObject request) {}
	public void stopAll() {}
}
