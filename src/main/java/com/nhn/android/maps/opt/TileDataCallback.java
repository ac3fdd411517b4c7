/*
 * Routes a tile download result to its tile. When caching is on, it also hands the same response
 * to a cache callback through DataManager, then closes the stream. Null data, or any other
 * receiver value, goes straight to the tile unchanged.
 */
package com.nhn.android.maps.opt;

import com.nhn.android.data.DataManager;
import com.nhn.android.maps.mapcore.NMapTileData;

import java.io.IOException;

class TileDataCallback extends CallbackBase {

	public TileDataCallback() {
		;
	}
	
	@Override
	public void callbackFunc(Object data, int respCode, int receiver) {
		
		if (data != null && receiver == 1030) {
			
			NMapTileData tileData = (NMapTileData)this.target;
			tileData.callbackFunc(data, respCode, receiver);

			if (ServerConfig.cacheEnabled) {
				HttpResponseStream httpResp = (HttpResponseStream)data; 
				// The tile callback above runs first, so the stream is reset before it is passed
				// on again.
				httpResp.reset();
				
				AdapterCallback dataCb;
				dataCb = (AdapterCallback)CallbackBase.create(12);
				// If the cache callback is invalid the cache step is skipped, and the stream below is
				// still closed.
				if (AnimationValidator.isValid(dataCb)) {
					dataCb.init(null, this.what, 12);
					dataCb.setRequest(tileData.getTileKey(), tileData.getTileLevel(), data, respCode);
					DataManager.getInstance().handleMessage(null, 12, dataCb);
				}
			}

			try {
				((HttpResponseStream)data).close();
			} catch (IOException e) {
				e.printStackTrace();
			}

		} else {
			((NMapTileData)this.target).callbackFunc(data, respCode, receiver);
		}

	}

}
