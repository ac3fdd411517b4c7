// Stand-in for the map SDK's missing TileCoord (only the members the present com.nhn files call).
package com.nhn.android.maps.opt;

/** (zoom, pixel x, pixel y) for fillTileCoord; (zoom, tile x, tile y, offset x, offset y) for fillPixelCoord. */
public class TileCoord {
	public int zoom, tileX, tileY, offsetX, offsetY, pixelX, pixelY;
	public String key;
	public String path;

	public TileCoord() {}

	public TileCoord(int zoom, int pixelX, int pixelY) { setFromPoint(zoom, pixelX, pixelY); }

	public TileCoord(int zoom, int tileX, int tileY, int offsetX, int offsetY) {
		this.zoom = zoom;
		this.tileX = tileX;
		this.tileY = tileY;
		this.offsetX = offsetX;
		this.offsetY = offsetY;
	}

	public void setFromPoint(int zoom, int pixelX, int pixelY) {
		this.zoom = zoom;
		this.pixelX = pixelX;
		this.pixelY = pixelY;
	}
}
