// Stand-in for the map SDK's missing Size (only the members the present com.nhn files call).
package com.nhn.android.maps.opt;

public class Size {
	public int width;
	public int height;

	public Size() {}

	public Size(int width, int height) {
		this.width = width;
		this.height = height;
	}
}
