/*
 * Turns raw touch events into map gestures: onTouch feeds each MotionEvent to a GestureDetector,
 * and its listener pans, zooms and forwards taps and long presses to the TouchEventHandler and
 * overlays. The flags longPressed, scrolled and tapSuppressed are cleared on every down and set
 * during the gesture. They decide whether a later long press or confirmed tap is still delivered.
 * The Scroller holds a scroll animation that computeScroll turns into step-by-step panBy calls,
 * and a new touch down aborts it and ends panning.
 */
package com.nhn.android.maps.opt;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.Scroller;

import com.nhn.android.maps.NMapController;
import com.nhn.android.maps.NMapView;

public class GestureHandler {

	private final Scroller scroller;
	private final GestureDetector gestureDetector;
	private final NMapView view;
	private final NMapController controller;
	private final NMapOverlayList overlayList;
	private final TouchEventHandler touchHandler;

	/**
	 * Last Scroller position already applied, so computeScroll pans only by the change; e.g. a
	 * previous currX of 100 and a new one of 130 pans by 30.
	 */
	private int lastScrollX;
	private int lastScrollY;
	/**
	 * Per-gesture state, reset in onDown; scrolled blocks a later long press and tapSuppressed
	 * swallows the confirmed tap.
	 */
	private boolean longPressed;
	private boolean scrolled;
	private boolean tapSuppressed;

	public GestureHandler(NMapView view, NMapController controller, TouchEventHandler touchHandler, NMapOverlayList overlayList) {
		this.view = view;
		this.controller = controller;
		this.overlayList = overlayList;
		this.touchHandler = touchHandler;

		this.scroller = new Scroller(view.getContext());

		this.gestureDetector = new GestureDetector(new GestureDetector.SimpleOnGestureListener() {
			
			@Override
			public boolean onDoubleTap(MotionEvent e) {
				// Zooms around the tapped point only when the controller uses fixed-point zoom and
				// can still zoom in that way; otherwise it falls back to a plain zoomIn.
				if (controller.isZoomToFixingPoint() && controller.canZoomInFixing()) {
					controller.zoomInFixing((int) e.getX(), (int) e.getY());
				} else {
					controller.zoomIn();
				}

				return true;
			}

			@Override
			public boolean onDown(MotionEvent e) {
				// A touch during a running scroll animation stops it and closes the pan, so the
				// map does not keep moving under the finger.
				if (!scroller.isFinished()) {
					scroller.abortAnimation();

					controller.endPanning(true);
				}

				view.displayZoomControls(false);

				controller.onTouchDown(e);

				longPressed = false;
				scrolled = false;
				tapSuppressed = false;

				touchHandler.onDown(e);

				return true;
			}

			@Override
			public boolean onFling(MotionEvent e1, MotionEvent e2,
					float velocityX, float velocityY) {

				// A fling only stops any running animation and is reported as consumed.
				scroller.abortAnimation();

				return true;
			}

			@Override
			public void onLongPress(MotionEvent e) {
				// Long presses are dropped while auto-rotate is on, or once the gesture has
				// already scrolled.
				if (view.isAutoRotateEnabled()) {
					return;
				}

				if (scrolled) {
					return;
				}

				touchHandler.onLongPress(e);

				longPressed = true;
			}

			@Override
			public boolean onScroll(MotionEvent e1, MotionEvent e2,
					float distanceX, float distanceY) {

				view.displayZoomControls(false);

				// The detector's distances since the last scroll event are passed on, truncated to
				// int.
				controller.panBy((int) distanceX, (int) distanceY, true);

				// Marks the gesture as scrolled, which also withdraws a long press that was
				// already reported.
				beginScroll();

				touchHandler.onScroll(e1, e2);

				return true;
			}

			@Override
			public boolean onSingleTapConfirmed(MotionEvent e) {

				// A tap in a gesture where suppressTap ran is consumed without reaching the
				// handler or the overlays.
				if (tapSuppressed) {
					return true;
				}

				touchHandler.onSingleTapConfirmed(e);

				// The handler sees the tap first; the overlays then get it, and the result is
				// whether one of them consumed it.
				return overlayList.dispatchTap((int) e.getX(), (int) e.getY(), view);
			}
		});
	}

	public boolean isScrolling() {
		return !scroller.isFinished();
	}

	public boolean onTouch(MotionEvent event) {
		// Reports the event as handled whatever the detector returns.
		gestureDetector.onTouchEvent(event);
		return true;
	}

	public boolean computeScroll() {
		// computeScrollOffset is false once the animation is over, so the false result tells the
		// caller nothing moved; on the final step isFinished turns true and panning is ended.
		if (scroller.computeScrollOffset()) {
			int deltaX = scroller.getCurrX() - lastScrollX;
			int deltaY = scroller.getCurrY() - lastScrollY;

			lastScrollX = scroller.getCurrX();
			lastScrollY = scroller.getCurrY();

			controller.panBy(deltaX, deltaY, true);

			if (scroller.isFinished()) {
				controller.endPanning(true);
			}

			return true;
		}

		return false;
	}

	public void beginScroll() {
		// a scroll cancels a pending long press
		if (longPressed) {
			touchHandler.cancelLongPress();

			longPressed = false;
		}

		scrolled = true;
	}

	protected boolean isLongPressed() {
		return longPressed;
	}

	/**
	 * Treats the current gesture as a scroll, resets the controller's gesture state and makes the
	 * coming confirmed tap a no-op until the next touch down.
	 */
	protected void suppressTap() {
		beginScroll();

		controller.resetGesture();

		tapSuppressed = true;
	}

}
