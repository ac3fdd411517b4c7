// Stand-in for the map SDK's missing MapAnimator (only the members the present com.nhn files call).
package com.nhn.android.maps.opt;

import android.os.Message;

import com.nhn.android.maps.NMapController;
import com.nhn.android.maps.NMapProjection;
import com.nhn.android.maps.NMapView;
import com.nhn.android.maps.maplib.NGeoPoint;

/** No pan animation: requests are dropped and nothing is ever animating. */
public class MapAnimator {
	public MapAnimator(NMapView mapView, TileController tileController, NMapController mapController, NMapProjection projection) {}

	public void animateTo(NGeoPoint point, Runnable callback, Message message, boolean animated) {}
	public void stop(boolean notify) {}
	public void cancel() {}
	public boolean isAnimating() { return false; }
	public boolean onKeyDown(int keyCode) { return false; }
	public boolean onKeyUp(int keyCode) { return false; }
}
