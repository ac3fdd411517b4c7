/*
 * Turns a finished callback into a tile store request. setRequest must run first: it stores the
 * type, target, payload and count. callbackFunc then picks a DataManager DB adapter by that type
 * and passes the other three values to its request.
 */
package com.nhn.android.maps.opt;

import com.nhn.android.data.DataManager;

class AdapterCallback extends CallbackBase {
	private int count;
	private int target;
	private int adapterType;
	private Object payload;

	public AdapterCallback() {
	}

	public void setRequest(int type, int target, Object payload, int count) {
		this.target = target;
		this.adapterType = type;
		this.payload = payload;
		this.count = count;
	}

	@Override
	public void callbackFunc(Object data, int msgId, int resultId) {
		TileStore tileStore = null;
		
		// A result id of -1 drops the request, and no adapter is looked up.
		if(resultId == -1) {
			return;
		}
		
		// Types 0, 1 and 2 use the adapter with the same index, and type 5 uses adapter 4. Any
		// other type leaves tileStore null, so nothing is requested.
		if(adapterType != 0) {
			if(adapterType == 1) {
				tileStore = (TileStore)DataManager.getInstance().getDBAdapter(1);
			}
			else if(adapterType == 2) {
				tileStore = (TileStore)DataManager.getInstance().getDBAdapter(2);
			}
			else if(adapterType == 5) {
				tileStore = (TileStore)DataManager.getInstance().getDBAdapter(4);
			}
		}
		else {
			tileStore = (TileStore)DataManager.getInstance().getDBAdapter(0);
		}
		
		if(tileStore != null) {
			tileStore.request(target, payload, count);
		}
	}

}
