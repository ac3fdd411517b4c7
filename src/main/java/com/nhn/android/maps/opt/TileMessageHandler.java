/*
 * Handles tile-loaded messages on the handler's thread. It finds the tile by id in the owner's
 * store and passes it the loaded bitmap, or updates a still-loading tile when no bitmap arrived.
 */
package com.nhn.android.maps.opt;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import com.nhn.android.maps.mapcore.NMapTileData;

/**
 * Tile(지도 데이터)의 로딩이 완료된 후, 메시지 큐에 메시지를 전송한 후 호출되는 콜백 메소드({@link
 * #handleMessage(android.os.Message)})를 제공하는 핸들러
 */
class TileMessageHandler implements Handler.Callback {

	final TileCallback owner;

	TileMessageHandler(TileCallback owner) {
		this.owner = owner;
	}

	@Override
	public boolean handleMessage(Message msg) {
		if ((msg.what == 0) && 
				(msg.obj instanceof NMapTileData)) {
			NMapTileData data = (NMapTileData) msg.obj;
			MapTile tile = this.owner.tileStore.getTileById(data.getTileId());
			Bitmap bitmap = data.getBitmap();
			if (bitmap != null) {
				// A false return means the bitmap was not taken, so it is freed here.
				if (!TileCallback.applyTileBitmap(this.owner, tile, bitmap, data.getTileInfo())) {
					data.recycleBitmap();
				}
			} else if (tile != null && tile.isLoading()) {
				tile.setState(8);
			}
			return true;
		}
		// Returning false lets the Handler go on to its own handleMessage for messages not handled
		// here.
		return false;
	}
}
