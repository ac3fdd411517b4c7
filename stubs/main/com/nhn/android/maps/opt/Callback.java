// Stand-in for the map SDK's missing Callback (only the members the present com.nhn files call).
package com.nhn.android.maps.opt;

import com.nhn.android.maps.mapcore.NMapTileData;

public class Callback implements NMapTileData.Callback {
	public Callback(TileController tileController, BitmapScaler bitmapScaler) {}
}
