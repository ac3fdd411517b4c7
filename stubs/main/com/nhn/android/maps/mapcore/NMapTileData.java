// Stand-in for the map SDK's missing NMapTileData (only the members the present com.nhn files call).
package com.nhn.android.maps.mapcore;

import android.graphics.Bitmap;

public class NMapTileData {

	public interface Provider {
		void cancelAllLoadingTiles();
		void cancelLoadingTile(int requestKey, boolean force);
		void loadOfflineTile(int layerType, int zoomLevel, NMapTileData tileData);
		void loadTile(NMapTileData tileData);
	}

	public interface Callback {
	}

	private final String requestUrl;
	private final int layerType;
	private final int tileKey;
	private final int priority;
	private int requestType;
	private Bitmap bitmap;

	/** Built by TileController as (url, render mode, tile key, overlap area, callback). */
	public NMapTileData(String requestUrl, int layerType, int tileKey, int priority, Callback callback) {
		this.requestUrl = requestUrl;
		this.layerType = layerType;
		this.tileKey = tileKey;
		this.priority = priority;
	}

	public static int composeKey(int layerType, int tileKey) { return tileKey * 64 + layerType; }

	public String getRequestUrl() { return requestUrl; }
	public int getLayerType() { return layerType; }
	public int getTileKey() { return tileKey; }
	public int getTileId() { return tileKey; }
	public int getTileLevel() { return 0; }
	public int getTileInfo() { return 0; }
	public int getPriority() { return priority; }
	public int getRequestKey() { return composeKey(layerType, tileKey); }
	public void setRequestType(int requestType) { this.requestType = requestType; }
	public Bitmap getBitmap() { return bitmap; }

	public void recycleBitmap() {
		if (bitmap != null) {
			bitmap.recycle();
			bitmap = null;
		}
	}

	/** The tile decoder is absent: received data is not turned into a bitmap. */
	public void callbackFunc(Object data, int respCode, int receiver) {}
}
