package mapwork.swift.tools;

import android.graphics.Canvas;
import android.view.MotionEvent;

import mapwork.swift.controls.MapControl;

/**
 * A map tool: MapControl passes it the touch events while it is the current tool and lets it draw
 * over the map after the map and the draw listeners.
 */
public interface ITool {
	/**
	 * Called only while this is the current tool; the return value is the touch result.
	 */
	boolean onTouchEvent(MotionEvent event, MapControl mapControl);

	void onMapControlDraw(Canvas canvas);
}
