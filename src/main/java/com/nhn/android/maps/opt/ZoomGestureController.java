/*
 * Turns pinch gestures, two-finger taps and zoom button clicks into map zoom changes. onTouchEvent
 * feeds each event to the scale detector, whose ScaleListener multiplies up scaleFactor, clamps it
 * to the limits set by updateScaleLimits and previews it through the controller's ZoomAnimation
 * via applyScale. On pointer up or cancel, finishGesture turns committedScale into whole
 * zoom-level steps through zoomByScale and resets the scale state. Button clicks and two-finger
 * taps go through zoom and zoomAtPoint. The zoom controls are built lazily and hidden by a task
 * posted on handler, which is pushed back while they hold focus.
 */
package com.nhn.android.maps.opt;

import android.graphics.Point;
import android.graphics.Rect;
import android.os.Handler;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ZoomControls;

import com.nhn.android.maps.NMapController;
import com.nhn.android.maps.NMapScaleGestureDetector;
import com.nhn.android.maps.NMapView;
import com.nhn.android.maps.maplib.NGeoPoint;

public final class ZoomGestureController {
    /**
     * System delay before the zoom controls hide.
     */
    private static final long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();

    private final Handler handler;
    private final NMapView mapView;
    private final NMapController mapController;

    @SuppressWarnings("unused")
    private final int dragThreshold = 3;
    private NMapScaleGestureDetector scaleGestureDetector = null;
    private float scaleFactor = 1.0f;  /* real-time scaling factor : current TouchEvent value */
    private float committedScale = 1.0f; /* current scaling factor : previous TouchEvent value + scaleFactor */
    /**
     * Clamp range for scaleFactor, reset by updateScaleLimits from the zoom level when a pinch
     * starts.
     */
    private float minScale = 0.25f;
    private float maxScale = 4.0f;
    private ZoomControls zoomControls;
    /**
     * isScaling turns on once a pinch passes the 5% threshold; scaleChanged records that a clamped
     * scale was applied since the last finishGesture.
     */
    private boolean isScaling = false;
    private boolean scaleChanged = false;
    private boolean zooming = false;
    /**
     * Set when a second pointer goes down, so a release can be told apart as a two-finger tap.
     */
    private boolean multiTouch = false;
    private Runnable hideZoomControlsTask;

    public ZoomGestureController(NMapView mapView, NMapController mapController) {
        this.mapView = mapView;
        this.mapController = mapController;

        // A Handler made with no arguments binds to the constructing thread's Looper, so this must
        // be built on a thread that has one.
        handler = new Handler();

        scaleGestureDetector = GestureDetectorFactory.getInstance().createScaleGestureDetector(this.mapView.getContext(),
                this.mapController.getViewFrameVisible());
        // With no detector, onTouchEvent returns false for every event and pinching is off.
        if (scaleGestureDetector != null)
            scaleGestureDetector.setOnScaleGestureListener(new ScaleListener());
    }

    private ZoomControls createZoomControls(NMapView.LayoutParams params) {
        ZoomControls controls = new ZoomControls(mapView.getContext());

        if (params == null)
            params = new NMapView.LayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
                    android.view.ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL
                            | Gravity.BOTTOM);
        controls.setLayoutParams(params);

        // Repeat interval in milliseconds while a zoom button is held.
        controls.setZoomSpeed(2000L);

        controls.setOnZoomInClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                zoom(true);
            }
        });
        controls.setOnZoomOutClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                zoom(false);
            }
        });

        return controls;
    }

    /**
     * Commits a zoom only if a scale was applied; the state is always reset so the next gesture
     * starts from 1.
     */
    private void finishGesture(NGeoPoint centerPoint, Point devicePoint) {
        if (scaleChanged) {
            zoomByScale(centerPoint, devicePoint);
            showZoomControls(false);
        }

        zooming = false;
        scaleChanged = false;
        isScaling = false;
        scaleFactor = 1.0f;
        committedScale = 1.0f;
    }

    /* stop zoom animation */
    private void stopZoomAnimation() {
        ZoomAnimation zoomAnimation = mapController.getZoomAnimator();
        if (zoomAnimation != null)
            zoomAnimation.stop();
    }

    /* do zoom with committedScale */
    private void zoomByScale(NGeoPoint centerPoint, Point devicePoint) {

        if (FloatComparator.isEqual(committedScale, 1.0f))
            return;

        /* map state */
        int viewLevel = mapController.getZoomLevel();
        int newLevel = viewLevel;

        // Steps: 3 or more gives +2, 1.5 to under 3 gives +1, 0.75 to under 1.5 none, 0.375 to
        // under 0.75 gives -1, 0.25 to under 0.375 gives -2, below 0.25 none. Example: 2.2 zooms
        // in one level.
        if (committedScale >= 3.0f) {
            newLevel += 2;
        }

        else if (committedScale >= 1.5f) {
            newLevel += 1;
        }

        else if (committedScale >= 0.75f) {
            newLevel += 0;
        }

        else if (committedScale >= 0.375f) {
            newLevel -= 1;
        }

        else if (committedScale >= 0.25f) {
            newLevel -= 2;
        }

        // The stepped level is clamped to the controller's range.
        if (newLevel > mapController.getMaxZoomLevel()) {
            newLevel = mapController.getMaxZoomLevel();
        }

        if (newLevel < mapController.getMinZoomLevel()) {
            newLevel = mapController.getMinZoomLevel();
        }

        boolean commited = mapController.setZoomLevelAtPoint(newLevel, centerPoint, devicePoint);
        // Controls and redraw are refreshed only when the controller reports the level was set.
        if (commited) {
            updateZoomControls();
            mapView.postInvalidate();
        }
    }

    /**
     * Max scale is 4 with two or more levels left to zoom in, 2 with one, 1.2 with none; min scale
     * is 0.25, 0.5 or 0.9 the same way for zooming out. Example: at max level minus one, a pinch
     * tops out at 2, so zoomByScale adds at most one level.
     */
    private void updateScaleLimits() {
        int viewLevel = mapController.getZoomLevel();

        if (mapController.canZoomIn()) {
            if (viewLevel < mapController.getMaxZoomLevel() - 1)
                maxScale = 4.0f;

            else if (viewLevel >= mapController.getMaxZoomLevel())
                maxScale = 1.2f;

            else
                maxScale = 2.0f;
        } else
            maxScale = 1.2f;

        if (mapController.canZoomOut()) {
            if (viewLevel > mapController.getMinZoomLevel() + 1)
                minScale = 0.25f;

            else if (viewLevel > mapController.getMinZoomLevel())
                minScale = 0.5f;

            else
                minScale = 0.9f;
        } else
            minScale = 0.9f;
    }

    private void updateZoomControls() {
        if (zoomControls == null)
            return;

        boolean zoomInEnabled = mapController.canZoomIn();
        boolean zoomOutEnabled = mapController.canZoomOut();

        zoomControls.setIsZoomInEnabled(zoomInEnabled);
        zoomControls.setIsZoomOutEnabled(zoomOutEnabled);
    }

    public Handler getHandler() {
        return handler;
    }

    /**
     * params matter only on the first call; later calls return the existing controls.
     */
    public View getZoomControls(NMapView.LayoutParams params) {
        // lazy initialization
        if (zoomControls == null) {
            zoomControls = createZoomControls(params);
            zoomControls.setVisibility(View.GONE);

            hideZoomControlsTask = new Runnable() {

                @Override
                public void run() {
                    // While the controls hold focus, the task reposts itself instead of hiding
                    // them.
                    if (zoomControls.hasFocus()) {
                        handler.removeCallbacks(hideZoomControlsTask);
                        handler.postDelayed(hideZoomControlsTask, zoomControlsTimeout);
                        return;
                    }

                    zoomControls.hide();
                }
            };
        }
        return zoomControls;
    }

    public void animateScale(float scale, Point devicePoint) {
        // Does nothing while the controller is animating.
        if (mapController.isAnimationSatate())
            return;

        int centerx, centery;
        if (mapController.isBoundsClipped()) {
            float focusx = 0;
            float focusy = 0;
            if (devicePoint != null) {
                focusx = devicePoint.x;
                focusy = devicePoint.y;
            }

            // A focus of exactly (0,0) counts as no focus and falls back to the visible bounds'
            // center.
            if (mapController.isZoomToFixingPoint() && (focusx != 0 || focusy != 0)) {
                centerx = (int) Math.round(focusx);
                centery = (int) Math.round(focusy);
            } else {
                Rect visibleRect = mapController.getBoundsVisible();
                centerx = visibleRect.centerX();
                centery = visibleRect.centerY();
            }
        } else {
            centerx = mapView.getWidth() / 2;
            centery = mapView.getHeight() / 2;
        }

        ZoomAnimation zoomAnimation = mapController.getZoomAnimator();
        if (zoomAnimation != null) {
            // Previews from 1 to scale, then stores scale as committedScale so a following
            // onScaleEnd zooms by it.
            this.scaleFactor = scale;
            this.committedScale = 1.0f;
            zoomAnimation.scale(committedScale, scaleFactor, centerx, centery);
            this.committedScale = scale;
        }
    }

    /**
     * Commits the scale, refreshes the limits for the new level, then resets both factors to 1.
     */
    protected void onScaleEnd(NGeoPoint centerPoint, Point devicePoint) {
        zoomByScale(centerPoint, devicePoint);
        updateScaleLimits();
        scaleFactor = 1.0f;
        committedScale = 1.0f;
    }

    /**
     * Picks the pivot as animateScale does, but from the detector's focus, and previews the change
     * from committedScale to scaleFactor.
     */
    protected void applyScale(ZoomAnimation zoomAnimation) {
        if (!AnimationValidator.isValid(zoomAnimation))
            return;

        int centerx, centery;
        if (mapController.isBoundsClipped()) {
            float focusx = 0;
            float focusy = 0;
            if (scaleGestureDetector != null) {
                focusx = scaleGestureDetector.getFocusX();
                focusy = scaleGestureDetector.getFocusY();
            }

            if (mapController.isZoomToFixingPoint() && (focusx != 0 || focusy != 0)) {
                centerx = (int) Math.round(focusx);
                centery = (int) Math.round(focusy);
            } else {
                Rect visibleRect = mapController.getBoundsVisible();
                centerx = visibleRect.centerX();
                centery = visibleRect.centerY();
            }
        } else {
            centerx = mapView.getWidth() / 2;
            centery = mapView.getHeight() / 2;
        }

        zoomAnimation.scale(committedScale, scaleFactor, centerx, centery);
    }

    /* show zoom control */
    public void showZoomControls(boolean requestFocus) {
        if (zoomControls != null) {
            // Shows the controls if hidden and restarts the hide timer; removing the old callback
            // first leaves one pending hide.
            if (zoomControls.getVisibility() == View.GONE)
                zoomControls.show();

            if (requestFocus)
                zoomControls.requestFocus();

            handler.removeCallbacks(hideZoomControlsTask);
            handler.postDelayed(hideZoomControlsTask, zoomControlsTimeout);
        }
    }

    // ---------------------------------------------------------------------------------------------
    // touch event handler
    // ---------------------------------------------------------------------------------------------

    /* touch event handler */
    public boolean onTouchEvent(MotionEvent event) {
        if (scaleGestureDetector == null)
            return false;

        boolean handled = false;

        // The detector sees each event first, so the ScaleListener has updated isScaling before
        // the switch reads it.
        scaleGestureDetector.onTouchEvent(event);

        int action = event.getAction();

        Point devicePoint;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                multiTouch = false;
                break;

            // getAction keeps the pointer index from bit 8 up, so these cases match only pointer
            // index 1 going down or up.
            case 0x100 | MotionEvent.ACTION_POINTER_DOWN:
                if (!isScaling && (GestureDetectorFactory.getInstance().getPointerCount(event) == 2)) {
                    mapView.getTouchState().e();
                    multiTouch = true;
                    handled = true;
                }
                break;

            case 0x100 | MotionEvent.ACTION_POINTER_UP:
                if (!isScaling && (GestureDetectorFactory.getInstance().getPointerCount(event) == 2)) {
                    // A two-finger tap zooms out unless getTouchState().d() is true.
                    if (!mapView.getTouchState().d())
                        zoom(false);
                    multiTouch = false;
                    mapView.getTouchState().e();
                    handled = true;
                }
                break;

            case MotionEvent.ACTION_MOVE:
                // Move events are consumed while pinching.
                if (isScaling) {
                    handled = true;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (isScaling) {
                    NGeoPoint centerPoint = null;
                    devicePoint = null;

                    // The animation's center and device points are read before it is stopped, so
                    // finishGesture can commit the zoom at them.
                    ZoomAnimation zoomAnimation = mapController.getZoomAnimator();
                    if (zoomAnimation != null) {
                        centerPoint = zoomAnimation.getCenterPoint();
                        devicePoint = zoomAnimation.getDevicePoint();
                    }

                    stopZoomAnimation();

                    mapController.onTouchUp(event);
                    mapView.getGestureState().c(event);

                    handled = true;
                    finishGesture(centerPoint, devicePoint);
                } else if (multiTouch) {
                    // two-finger tap zooms out
                    if (!mapView.getTouchState().d())
                        zoom(false);
                    multiTouch = false;
                    handled = true;
                    finishGesture(null, null);
                } else
                    finishGesture(null, null);
                break;
            // Cancel while scaling commits like a release; unlike ACTION_UP there is no two-finger
            // tap zoom.
            case MotionEvent.ACTION_CANCEL:
                if (isScaling) {
                    NGeoPoint centerPoint = null;
                    devicePoint = null;

                    ZoomAnimation zoomAnimation = mapController.getZoomAnimator();
                    if (zoomAnimation != null) {
                        centerPoint = zoomAnimation.getCenterPoint();
                        devicePoint = zoomAnimation.getDevicePoint();
                    }

                    stopZoomAnimation();

                    mapController.onTouchUp(event);
                    mapView.getGestureState().c(event);

                    handled = true;
                    finishGesture(centerPoint, devicePoint);
                } else
                    finishGesture(null, null);
        }

        // Any two-pointer event is consumed even if no case above handled it.
        if (!handled
                && (GestureDetectorFactory.getInstance().getPointerCount(event) == 2))
            handled = true;

        return handled;
    }

    public boolean zoomAtPoint(boolean zoomIn, int x, int y) {
        // Returns false while the controller is animating.
        if (mapController.isAnimationSatate())
            return false;

        boolean ret = false;
        /* map state */
        ZoomAnimation zoomAnimation = mapController.getZoomAnimator();
        if (zoomAnimation != null) {
            // With a ZoomAnimation, it animates only if the controller can zoom that way;
            // otherwise (x, y) is panned to the center first and the level changes by one step.
            boolean canZoom = (zoomIn) ? mapController.canZoomIn() : mapController.canZoomOut();
            if (canZoom)
                ret = zoomAnimation.zoom(zoomIn, true, x, y);
        } else {
            if (!mapView.isCenterPoint(x, y)) {
                /* move (x, y) to center */
                mapController.panMapByOffset(mapView.getWidth() / 2 - x,
                        mapView.getHeight() / 2 - y,
                        false);
            }
            ret = mapController.zoomByDirection(zoomIn);
        }
        // Controls are refreshed and shown on every call, even when no zoom happened.
        updateZoomControls();
        showZoomControls(false);
        return ret;
    }

    // center에서 zoom...
    public boolean zoom(boolean zoomIn) {
        int x, y;

        // The target is the visible bounds' center when bounds are clipped, else the view center.
        if (mapController.isBoundsClipped()) {
            Rect visibleRect = mapController.getBoundsVisible();
            x = visibleRect.centerX();
            y = visibleRect.centerY();
        } else {
            x = mapView.getWidth() / 2;
            y = mapView.getHeight() / 2;
        }

        return zoomAtPoint(zoomIn, x, y);
    }

    // ---------------------------------------------------------------------------------------------
    // Private Class
    // ---------------------------------------------------------------------------------------------
    private class ScaleListener implements NMapScaleGestureDetector.OnScaleGestureListener {

        @Override
        public boolean onScale(float scaleDifference) {
            // scaleDifference multiplies in, so scaleFactor is the total change since the gesture
            // began.
            scaleFactor *= scaleDifference;
            if (!isScaling) {
                // Until the total drifts 5% from 1, nothing happens: 1.04 is ignored, 1.06 starts
                // scaling.
                if (Math.abs(scaleFactor - 1.0f) < 0.05f)
                    return true;
                mapView.getTouchState().e();
                updateScaleLimits();
                isScaling = true;
            }

            scaleFactor = Math.max(minScale, Math.min(scaleFactor, maxScale));

            if (scaleChanged == false)
                scaleChanged = true;

            // map state
            ZoomAnimation zoomAnimation = mapController.getZoomAnimator();
            if (zoomAnimation != null)
                applyScale(zoomAnimation);

            // Stored after the preview so the next applyScale previews from the clamped value.
            committedScale = scaleFactor;

            return true;
        }
    }
}
