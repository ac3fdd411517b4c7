package mapwork.swift.controls.mapcontrol;

import android.graphics.Canvas;

import java.util.EventListener;

/**
 * Draws over the map: MapControl.onDraw calls onMapDraw with the canvas of the composed map image,
 * after the map and before the tools.
 */
public abstract class OnDrawListener implements EventListener {
	/**
	 * The canvas belongs to the composed map image, not the view, so drawing lands in that image.
	 */
	public abstract void onMapDraw(Canvas canvas);
}
