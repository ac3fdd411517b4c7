// Stand-in for the map SDK's missing NMapProjection (only the members the present com.nhn files call).
package com.nhn.android.maps;

import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;

import com.nhn.android.maps.maplib.NGPoint;
import com.nhn.android.maps.maplib.NGeoPoint;
import com.nhn.android.maps.opt.MapTile;
import com.nhn.android.maps.opt.RectBox;
import com.nhn.android.maps.opt.Size;

/** The view's projection state is absent: conversions hand back the given output or a default. */
public class NMapProjection {
	public Size getMapSize() { return new Size(); }
	public RectBox getTileBounds(MapTile tile, RectBox bounds, RectF rect) { return bounds; }
	public boolean isProjectionScaled() { return false; }
	public boolean isMapHD() { return false; }
	public RectBox toUtmkBounds(RectBox bounds) { return bounds; }
	public RectBox getScreenBoundsInUtmk() { return new RectBox(); }
	public Point toPixels(NGeoPoint point, Point out) { return out; }
	public Point toPixels(NGPoint point, Point out) { return out; }
	public float metersToPixels(NGeoPoint point, float meters) { return 0.0f; }
	public NGeoPoint fromPixels(int x, int y) { return null; }
	public NGPoint fromPixelsInUtmk(int x, int y) { return null; }
	public Point toScreenPoint(NGeoPoint point, Point out, boolean rotate) { return out != null ? out : new Point(); }
	public Point geoToPixels(NGeoPoint point, Point out, boolean rotate) { return out != null ? out : new Point(); }
	public Rect toBoundsUTMK(Rect boundsE6, Rect out) { return out != null ? out : new Rect(); }
	public NGPoint toWorldDelta(NGPoint delta) { return delta; }
	public void applyZoomTransform(Matrix matrix, float scale, NGeoPoint center, float pivotX, float pivotY) {}
	public void resetZoomTransform() {}
	public void setViewSize(int width, int height) {}
	public void shiftCenter(NGPoint offset) {}
}
