// Stand-in for the map SDK's missing NGPoint (only the members the present com.nhn files call).
package com.nhn.android.maps.maplib;

public class NGPoint {
	public int px;
	public int py;

	public NGPoint() {}

	public NGPoint(int px, int py) {
		this.px = px;
		this.py = py;
	}

	public NGPoint copy() { return new NGPoint(px, py); }
}
