// Stand-in for the map SDK's missing NMapPathData (only the members the present com.nhn files call).
package com.nhn.android.maps.overlay;

import android.graphics.Point;
import android.graphics.Rect;

import com.nhn.android.maps.NMapView;
import com.nhn.android.maps.opt.PathSegment;

public class NMapPathData {
	public int countOfPathSegments() { return 0; }
	public PathSegment getPathSegment(int index) { return null; }
	public Rect getBounds() { return new Rect(); }
	public Point getBoundsOffset(NMapView mapView, boolean rotate) { return new Point(); }
	public NMapPathLineStyle getPathLineStyle() { return null; }
	public boolean isHidden() { return false; }
	public boolean isValidBounds() { return false; }
}
