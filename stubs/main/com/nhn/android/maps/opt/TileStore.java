// Stand-in for the map SDK's missing TileStore (only the members the present com.nhn files call).
package com.nhn.android.maps.opt;

public interface TileStore {
	TileResult findTile(int tileKey);

	void request(int target, Object payload, int count);
}
