/*
 * A NMapTileData.Provider built on DataManager. Each request obtains a CallbackBase for a request
 * type, fills it and passes it to DataManager.handleMessage under the same type. Static helpers
 * send placemark (2), map version (1) and tile update (54) requests, and loadTile sends type 8.
 * Constructing the provider registers its cancel-session creator with the DataManager singleton.
 */
package com.nhn.android.maps.opt;

import android.os.Handler;

import com.nhn.android.data.DataManager;
import com.nhn.android.maps.mapcore.NMapTileData;

public class TileProvider implements NMapTileData.Provider {

	private final DataManager.CancelSessionRequestCreator cancelSessionCreator = new CancelRequestCreator(this);

	private static TileProvider instance;

	public TileProvider() {
		DataManager.getInstance().setCancelSessionRequestCreator(cancelSessionCreator);
	}

	public static TileProvider getInstance() {
		if (instance == null) {
			instance = new TileProvider();
		}

		return instance;
	}

	public static boolean requestPlacemarkAt(Handler dataHandler, int requestKey, double longitude, double latitude) {
		CallbackBase callback = CallbackBase.obtain(2);

		// If no callback is available nothing is sent, yet the method still returns true.
		if (callback != null) {
			callback.setLocationRequest(dataHandler, requestKey, 2, longitude, latitude);

			DataManager dataManager = DataManager.getInstance();

			if (dataManager != null) {
				dataManager.handleMessage(dataHandler, 2, callback);
			}
		}

		return true;
	}

	public static boolean requestTileData(Handler dataHandler, int requestKey, int mapLevel) {
		CallbackBase callback = CallbackBase.obtain(1);

		if (callback != null) {
			callback.setRequest(dataHandler, requestKey, 1, mapLevel);

			DataManager dataManager = DataManager.getInstance();

			if (dataManager != null) {
				dataManager.handleMessage(dataHandler, 1, callback);
			}
		}

		return true;
	}

	public static boolean requestTileUpdate(Handler dataHandler, int mapLayerId, int mapUrlIndex) {
		CallbackBase callback = CallbackBase.obtain(54);

		if (callback != null) {
			callback.setLayerRequest(dataHandler, mapLayerId, 54, mapUrlIndex);

			DataManager dataManager = DataManager.getInstance();

			if (dataManager != null) {
				dataManager.handleMessage(dataHandler, 54, callback);
			}
		}

		return true;
	}

	@Override
	public void cancelAllLoadingTiles() {
		// Stops type 8, the type loadTile uses for every tile.
		DataManager.getInstance().stopRequest(8);
	}

	@Override
	public void cancelLoadingTile(int itemId, boolean force) {
		DataManager dataManager = DataManager.getInstance();

		// force cancels the request; otherwise it is only removed.
		if (force) {
			dataManager.cancelRequest(itemId);
		} else {
			dataManager.removeRequest(itemId);
		}
	}

	@Override
	public void loadOfflineTile(int layerType, int zoomLevel, NMapTileData tileData) {
	}

	@Override
	public void loadTile(NMapTileData param) {
		// The tile is tagged with type 8 to match the callback it travels in.
		param.setRequestType(8);

		CallbackBase callback = CallbackBase.obtain(8);

		if (callback != null) {
			callback.setTileRequest(8, param);

			DataManager dataManager = DataManager.getInstance();

			if (dataManager != null) {
				// No handler is passed; a cache hit in TileDataProcessor comes back through the
				// tile's own callbackFunc.
				dataManager.handleMessage(null, 8, callback);
			}
		}
	}

}
