/*
 * Sorts a stream of MotionEvents into moves, clicks, double taps and long presses. The result
 * flags are cleared at the start of every onTouchEvent call, so isMoved and isClicked describe
 * only the latest event. A long press is a delayed Runnable posted on the given handler. Movement,
 * release or cancel removes it, and when it fires the next release is swallowed.
 */
package com.nhn.android.maps.opt;

import android.os.Handler;
import android.view.MotionEvent;

public class TouchEventTracker {

	private static final int SHORT_PRESS_TIME = 300;
	private static final int DOUBLE_TAP_TIME = 600;
	private static final int LONG_PRESS_TIME = 1500;
	
	private final Handler handler;
	private final Runnable longPressTimer;
	private boolean pressActive;
	private boolean longPressFired;
	private boolean isDoubleTap;
	private boolean isClick;
	private boolean didMove;
	private Runnable longPressCallback;
	private long downTime;
	private long prevDownTime;
	private float downX;
	private float downY;
	private float prevDownX;
	private float prevDownY;
	private float lastX;
	private float lastY;
	private float deltaX;
	private float deltaY;
	

	public TouchEventTracker(Handler handler) {
		this.handler = handler;
		this.longPressTimer = new Runnable() {
			public void run() {
				onLongPress();
			}
		};
	}
	
	private void onLongPress() {
		longPressFired = true;
		if (this.longPressCallback != null)
			this.longPressCallback.run();
	}
	
	public void onTouchEvent(MotionEvent event) {
		int action = event.getAction();
		float y = event.getY();
		float x = event.getX();
		
		didMove = false;
		isClick = false;
		isDoubleTap = false;
		
		switch (action) {
		
		case MotionEvent.ACTION_DOWN:
			lastX = x;
			lastY = y;
			prevDownX = downX;
			prevDownY = downY;
			downX = x;
			downY = y;
			prevDownTime = downTime;
			downTime = event.getDownTime();
			pressActive = true;
			longPressFired = false;
			handler.removeCallbacks(longPressTimer);
			// Event down times and postAtTime both use the uptime clock, so the timer fires 1500
			// ms after the press.
			handler.postAtTime(longPressTimer, downTime + LONG_PRESS_TIME);
			break;

		case MotionEvent.ACTION_UP:
			if (longPressFired) {
				longPressFired = false;
				break;
			}
			
			if (pressActive) {
				long time = event.getEventTime();
				// A release less than 600 ms after the previous press is a double tap and takes
				// the place of a click. Example: a previous down at 700 and an up at 1200 give
				// 500.
				if (time - prevDownTime < DOUBLE_TAP_TIME) {
					isDoubleTap = true;
				} else if (time - downTime < SHORT_PRESS_TIME) {
					isClick = true;
				}
			}
			handler.removeCallbacks(longPressTimer);
			break;
			
		case MotionEvent.ACTION_MOVE:
			if (longPressFired)
				break;
			
			// Deltas are the previous position minus the current one, so moving right gives a
			// negative deltaX.
			deltaX = lastX - x;
			deltaY = lastY - y;
			lastX = x;
			lastY = y;
			// Drift of more than 5 px, measured as abs dx plus abs dy from the press point, ends
			// the press and removes its timer.
			if (((int)(Math.abs(x - downX) + Math.abs(y - downY))) > 5) {
				pressActive = false;
				handler.removeCallbacks(longPressTimer);
			}
			didMove = true;
			break;
			
		case MotionEvent.ACTION_CANCEL:
			pressActive = false;
			handler.removeCallbacks(longPressTimer);
			break;
		}
	}
	
	public boolean isMoved() {
		return didMove;
	}
	
	public boolean isClicked() {
		return isClick;
	}

}
