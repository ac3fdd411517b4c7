// Stand-in for the map SDK's missing TouchEventHandler (only the members the present com.nhn files call).
package com.nhn.android.maps.opt;

import android.view.MotionEvent;

/** Map events go to no listener here. */
public class TouchEventHandler {
	public void dispatch(int type, int phase) {}
	public void dispatchMove() {}
	public void dispatchMoveEnd() {}
	public void dispatchTouchMove(MotionEvent previous, MotionEvent event) {}
	public void dispatchZoomChanged(int zoomLevel) {}
	public void dispatchZoomConstraintChanged() {}
	public void dispatchCenterChanged() {}
	public void dispatchCenterLocation() {}
	public boolean isLocationTracking() { return false; }
	public void cancelLongPress() {}
	public void onDown(MotionEvent event) {}
	public void onLongPress(MotionEvent event) {}
	public void onScroll(MotionEvent first, MotionEvent second) {}
	public void onSingleTapConfirmed(MotionEvent event) {}
}
