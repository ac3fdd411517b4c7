/*
 * A singleton IDataProcess, passed to DataManager.init by NMapDataProvider, that tries to satisfy
 * requests locally. Type 8 tile requests are answered from a local TileStore when ServerConfig
 * caching is on. Types 12 and 54 are completed at once with an empty callback. The boolean result
 * tells DataManager whether the request was satisfied here.
 */
package com.nhn.android.maps.opt;

import com.nhn.android.data.DataManager;
import com.nhn.android.data.IDataObject;
import com.nhn.android.data.IDataProcess;
import com.nhn.android.maps.mapcore.NMapTileData;

public class TileDataProcessor implements IDataProcess {

	private static TileDataProcessor instance;

	public static TileDataProcessor getInstance() {
		if (instance == null) {
			instance = new TileDataProcessor();
		}

		return instance;
	}

	private boolean processTileRequest(IDataObject dataObject) {
		boolean success = false;

		TileStore store = null;

		NMapTileData param = (NMapTileData) ((CallbackBase) dataObject).requestData;

		if (param != null) {
			// Layer types map to DB adapter indexes: 0 to 0, 1 to 1, and both 2 and 5 to 2; any
			// other layer has no store and the lookup fails.
			if (param.getLayerType() == 0) {
				store = (TileStore) DataManager.getInstance().getDBAdapter(0);
			} else if (param.getLayerType() == 1) {
				store = (TileStore) DataManager.getInstance().getDBAdapter(1);
			} else if (param.getLayerType() == 2 || param.getLayerType() == 5) {
				store = (TileStore) DataManager.getInstance().getDBAdapter(2);
			}

			if (store != null) {
				TileResult result = store.findTile(param.getTileKey());

				// On a hit, the stored data and status reach the tile through its callbackFunc
				// with code 1030; a miss returns false.
				if (result != null) {
					param.callbackFunc(result.data, result.status, 1030);

					success = true;
				}
			}
		}

		return success;
	}

	@Override
	public boolean processData(Object dataObject, DataManager dataManager) {
		boolean success = false;

		int requestType = ((IDataObject) dataObject).getRequestType();

		switch (requestType) {
		case 8:
			// With caching off, tile requests are never answered here.
			if (ServerConfig.cacheEnabled) {
				success = processTileRequest((IDataObject) dataObject);
			}

			break;

		case 12:
		case 54:
			((IDataObject) dataObject).callbackFunc(null, 0, 0);

			success = true;
			break;
		}

		return success;
	}
}
