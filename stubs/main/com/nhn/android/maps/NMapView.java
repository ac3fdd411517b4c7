// Stand-in for the map SDK's missing NMapView (only the members the present com.nhn files call).
package com.nhn.android.maps;

import android.content.Context;
import android.graphics.Point;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.nhn.android.maps.maplib.NGPoint;
import com.nhn.android.maps.maplib.NGeoPoint;
import com.nhn.android.maps.nmapmodel.NMapError;
import com.nhn.android.maps.opt.TileRenderer;
import com.nhn.android.maps.opt.TouchEventHandler;

import java.util.ArrayList;
import java.util.List;

public class NMapView extends FrameLayout {

	public static class LayoutParams extends FrameLayout.LayoutParams {
		public LayoutParams(int width, int height, int gravity) {
			super(width, height, gravity);
		}
	}

	/** Touch, gesture, fling, layer and view states the callers reach through the view; their calls change nothing here. */
	public static class TouchState {
		public boolean d() { return false; }
		public void e() {}
	}

	public static class GestureState {
		public void c(MotionEvent event) {}
	}

	public static class FlingController {
		public boolean isFlinging() { return false; }
		public void onTouchReleased() {}
	}

	public static class LayerState {
		public void update() {}
	}

	public static class ViewState {
		public void setFixingPoint(NGeoPoint center, Point point) {}
	}

	private final List<NMapOverlay> overlays = new ArrayList<NMapOverlay>();

	public NMapView(Context context) {
		super(context);
	}

	/** The SDK's engine parts (controller, projection, renderer, dispatcher) are absent: these return null. */
	public NMapController getMapController() { return null; }
	public NMapProjection getMapProjection() { return null; }
	public TileRenderer getTileRenderer() { return null; }
	public TouchEventHandler getEventDispatcher() { return null; }

	public List<NMapOverlay> getOverlays() { return overlays; }
	public TouchState getTouchState() { return new TouchState(); }
	public GestureState getGestureState() { return new GestureState(); }
	public FlingController getFlingController() { return new FlingController(); }
	public LayerState getLayerState() { return new LayerState(); }
	public ViewState getViewState() { return new ViewState(); }
	public void onUprightRotationFinished() {}
	public boolean isCenterPoint(int x, int y) { return x == getWidth() / 2 && y == getHeight() / 2; }
	public void displayZoomControls(boolean show) {}
	public void handleMapInitialized(NMapError error) {}
	public boolean isAutoRotateEnabled() { return false; }
	public float getRoateAngle() { return 0.0f; }
	public boolean getPanWithTouchMoveEvent() { return false; }
	public void mapPoint(Point point) {}
	public void mapPointToScreen(Point point) {}
	public void mapPointFromScreen(Point point) {}
	public void mapDeltaFromScreen(int[] delta, boolean yFlip) {}
	public void mapDeltaFromScreen(NGPoint delta, boolean yFlip) {}
}
