// Stand-in for the map SDK's missing NMapOverlayItem (only the members the present com.nhn files call).
package com.nhn.android.maps;

import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.nhn.android.maps.maplib.NGPoint;
import com.nhn.android.maps.maplib.NGeoPoint;

import java.util.Arrays;

public class NMapOverlayItem {
	private final Rect boundsInScreen = new Rect();
	private int visibility = View.VISIBLE;
	private int infoLayerVisibility = View.GONE;

	public NGeoPoint getPoint() { return null; }
	public NGPoint getPointInUtmk() { return null; }
	public Drawable getMarker() { return null; }
	public Drawable getMarker(int state) { return null; }
	public void clearMarker() {}
	public int getVisibility() { return visibility; }
	public void setVisibility(int visibility) { this.visibility = visibility; }
	public Drawable getInfoLayer() { return null; }
	public int getInfoLayerVisibility() { return infoLayerVisibility; }
	public void setInfoLayerVisibility(int visibility) { this.infoLayerVisibility = visibility; }
	public void setAnchorRatio(float x, float y) {}
	public boolean isTitleEmpty() { return true; }

	/** Stores and returns the marker bounds moved to the screen point. */
	public Rect setBoundsInScreen(Rect bounds, Point point) {
		boundsInScreen.set(bounds);
		boundsInScreen.offset(point.x, point.y);
		return boundsInScreen;
	}

	public Rect getInfoLayerBoundsInScreen(Rect bounds, Point point) {
		Rect rect = new Rect(bounds);
		rect.offset(point.x, point.y);
		return rect;
	}

	/** Bounds centred horizontally with the bottom edge on the anchor. */
	public static Drawable boundCenterBottom(Drawable drawable) {
		int w = drawable.getIntrinsicWidth();
		int h = drawable.getIntrinsicHeight();
		drawable.setBounds(-w / 2, -h, w - w / 2, 0);
		return drawable;
	}

	/** State bits as NMapItemizedOverlay sets them: 1 pressed, 2 selected, 4 focused. */
	public static boolean isFocusedState(int state) {
		return (state & 4) != 0;
	}

	public static void setState(Drawable drawable, int state) {
		int[] states = new int[3];
		int count = 0;
		if ((state & 1) != 0) states[count++] = android.R.attr.state_pressed;
		if ((state & 2) != 0) states[count++] = android.R.attr.state_selected;
		if ((state & 4) != 0) states[count++] = android.R.attr.state_focused;
		drawable.setState(Arrays.copyOf(states, count));
	}
}
