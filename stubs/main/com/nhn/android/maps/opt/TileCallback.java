// Stand-in for the map SDK's missing TileCallback (only the members the present com.nhn files call).
package com.nhn.android.maps.opt;

import android.graphics.Bitmap;

public class TileCallback {
	TileController tileStore;

	/** Applies no bitmap; the caller then frees it. */
	public static boolean applyTileBitmap(TileCallback owner, MapTile tile, Bitmap bitmap, int tileInfo) { return false; }
}
