// Stand-in for the map SDK's missing TileResult (only the members the present com.nhn files call).
package com.nhn.android.maps.opt;

public class TileResult {
	public Object data;
	public int status;
}
