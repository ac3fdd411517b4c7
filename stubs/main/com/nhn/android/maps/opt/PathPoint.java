// Stand-in for the map SDK's missing PathPoint (only the members the present com.nhn files call).
package com.nhn.android.maps.opt;

import android.graphics.Point;

import com.nhn.android.maps.NMapView;
import com.nhn.android.maps.maplib.NGPoint;

public class PathPoint {
	private final NGPoint point;
	private boolean skipped;

	public PathPoint(int x, int y) { this.point = new NGPoint(x, y); }

	public boolean isSkipped() { return skipped; }
	public void setSkipped(boolean skipped) { this.skipped = skipped; }

	public void offset(int dx, int dy) {
		point.px += dx;
		point.py += dy;
	}

	public Point toScreenPoint(NMapView mapView, boolean rotate) { return mapView.getMapProjection().toPixels(point, new Point()); }
}
