// Stand-in for the map SDK's missing NMapScaleGestureDetector (only the members the present com.nhn files call).
package com.nhn.android.maps;

import android.view.MotionEvent;

public class NMapScaleGestureDetector {

	public interface OnScaleGestureListener {
		boolean onScale(float scaleDifference);
	}

	private OnScaleGestureListener listener;

	public void setOnScaleGestureListener(OnScaleGestureListener listener) { this.listener = listener; }
	public boolean onTouchEvent(MotionEvent event) { return false; }
	public float getFocusX() { return 0.0f; }
	public float getFocusY() { return 0.0f; }
}
