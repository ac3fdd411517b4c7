// Stand-in for the map SDK's missing CancelRequestCreator (only the members the present com.nhn files call).
package com.nhn.android.maps.opt;

import com.nhn.android.data.DataManager;
import com.nhn.android.data.IDataObject;

/** Builds the cancel requests from the present RequestCancelFilter. */
public class CancelRequestCreator implements DataManager.CancelSessionRequestCreator {
	public CancelRequestCreator(TileProvider tileProvider) {}

	public IDataObject createCancelNetworkSessionRequestWithKey(int key, boolean fire) {
		RequestCancelFilter filter = new RequestCancelFilter();
		filter.setRequestKey(key, fire);
		return filter;
	}

	public IDataObject createCancelNetworkSessionRequestWithType(int type, boolean fire) {
		RequestCancelFilter filter = new RequestCancelFilter();
		filter.setRequestType(type, fire);
		return filter;
	}

	public IDataObject createCancelAllNetworkSessionRequest() {
		RequestCancelFilter filter = new RequestCancelFilter();
		filter.setCancelAll();
		return filter;
	}
}
