/*
 * Holds map overlays in draw order and fans events and drawing out to them. Input events go
 * topmost first, walking the list backwards, and stop at the first overlay that consumes them.
 * Drawing goes front to back so later overlays paint over earlier ones, then a second pass draws
 * focused items above everything. Hidden overlays are skipped in every pass. getOverlays returns
 * the live list, so callers change the order and contents through it.
 */
package com.nhn.android.maps.opt;

import android.graphics.Canvas;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.nhn.android.maps.NMapOverlay;
import com.nhn.android.maps.NMapView;

import java.util.ArrayList;
import java.util.List;

public final class NMapOverlayList {

	private final ArrayList<NMapOverlay> overlays = new ArrayList<NMapOverlay>();

	public List<NMapOverlay> getOverlays() {
		return overlays;
	}

	public void notifySizeChanged(int width, int height) {
		for (NMapOverlay overlay : getOverlays()) {
			overlay.onSizeChanged(width, height);
		}
	}

	public boolean dispatchTap(int x, int y, NMapView mapView) {
		// The last-added overlay is topmost, so it gets the tap first; the result is whether any
		// visible overlay consumed it.
		for (int i = overlays.size() - 1; i >= 0; i--) {
			NMapOverlay overlay = overlays.get(i);

			if (overlay.isHidden()) {
				continue;
			}

			if (overlay.onTap(x, y, mapView)) {
				return true;
			}
		}

		return false;
	}

	public boolean dispatchKeyDown(int keyCode, KeyEvent event, NMapView mapView) {
		for (int i = overlays.size() - 1; i >= 0; i--) {
			NMapOverlay overlay = overlays.get(i);

			if (overlay.isHidden()) {
				continue;
			}

			if (overlay.onKeyDown(keyCode, event, mapView)) {
				return true;
			}
		}

		return false;
	}

	public boolean drawOverlays(Canvas canvas, NMapView mapView, long when) {
		boolean drawed = false;

		for (NMapOverlay overlay : getOverlays()) {

			if (overlay.isHidden()) {
				continue;
			}

			// |= keeps drawing every visible overlay after one returns true; the result is true if
			// any of them did.
			drawed |= overlay.draw(canvas, mapView, false, when);
		}

		// Focused items are drawn after all overlays so they appear on top of every layer.
		drawFocusedItems(canvas, mapView, when);

		return drawed;
	}

	void drawFocusedItems(Canvas canvas, NMapView mapView, long when) {
		for (NMapOverlay overlay : getOverlays()) {

			if (overlay.isHidden()) {
				continue;
			}

			overlay.drawFocusedItem(canvas, mapView, false);
		}
	}

	/**
	 * True if any visible overlay has path data; hidden overlays do not count.
	 */
	public boolean hasPathOverlay() {
		for (NMapOverlay overlay : getOverlays()) {

			if (overlay.isHidden()) {
				continue;
			}

			if (overlay.hasPathData()) {
				return true;
			}
		}

		return false;
	}

	public boolean dispatchKeyUp(int keyCode, KeyEvent event, NMapView mapView) {
		for (int i = overlays.size() - 1; i >= 0; i--) {
			NMapOverlay overlay = overlays.get(i);

			if (overlay.isHidden()) {
				continue;
			}

			if (overlay.onKeyUp(keyCode, event, mapView)) {
				return true;
			}
		}

		return false;
	}

	public boolean dispatchTouchEvent(MotionEvent e, NMapView mapView) {
		for (int i = overlays.size() - 1; i >= 0; i--) {
			NMapOverlay overlay = overlays.get(i);

			if (overlay.isHidden()) {
				continue;
			}

			if (overlay.onTouchEvent(e, mapView)) {
				return true;
			}
		}

		return false;
	}

	public boolean dispatchTrackballEvent(MotionEvent e, NMapView mapView) {
		for (int i = overlays.size() - 1; i >= 0; i--) {
			NMapOverlay overlay = overlays.get(i);

			if (overlay.isHidden()) {
				continue;
			}

			if (overlay.onTrackballEvent(e, mapView)) {
				return true;
			}
		}

		return false;
	}

}
