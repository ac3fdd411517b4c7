// Stand-in for the map SDK's missing NMapOverlay (only the members the present com.nhn files call).
package com.nhn.android.maps;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.KeyEvent;
import android.view.MotionEvent;

public abstract class NMapOverlay {
	protected boolean mHasPathData;
	private boolean hidden;
	private int zPosition;
	private boolean drawingOnSnapshot;

	public void draw(Canvas canvas, NMapView mapView, boolean shadow) {}

	/** The timed draw runs the plain draw; it asks for no further frame. */
	public boolean draw(Canvas canvas, NMapView mapView, boolean shadow, long when) {
		draw(canvas, mapView, shadow);
		return false;
	}

	public void drawFocusedItem(Canvas canvas, NMapView mapView, boolean shadow) {}
	public void onSizeChanged(int width, int height) {}
	public boolean onTap(int x, int y, NMapView mapView) { return false; }
	public boolean onTouchEvent(MotionEvent event, NMapView mapView) { return false; }
	public boolean onTrackballEvent(MotionEvent event, NMapView mapView) { return false; }
	public boolean onKeyDown(int keyCode, KeyEvent event, NMapView mapView) { return false; }
	public boolean onKeyUp(int keyCode, KeyEvent event, NMapView mapView) { return false; }
	public boolean isHidden() { return hidden; }
	public void setHidden(boolean hidden) { this.hidden = hidden; }
	public int getZPosition() { return zPosition; }
	public void setZPosition(int zPosition) { this.zPosition = zPosition; }
	public boolean isPersistent() { return false; }
	public boolean isDrawnOnSnapshot() { return false; }
	public void setDrawingOnSnapshot(boolean drawing) { this.drawingOnSnapshot = drawing; }
	public boolean hasPathData() { return mHasPathData; }

	/** Draws the drawable with its bounds placed at (x, y). */
	public static void drawAt(Canvas canvas, Drawable drawable, int x, int y, boolean shadow) {
		canvas.save();
		canvas.translate(x, y);
		drawable.draw(canvas);
		canvas.restore();
	}
}
