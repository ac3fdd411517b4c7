/*
 * Drives a map view's camera from gestures, keys and API calls: it moves and zooms a shared tile
 * state, asks the tile renderer to refresh, and reports each change through the touch event
 * dispatcher. A pan or zoom first changes the center or level in the tile state, then realigns it
 * to the visible sub-rectangle (syncMapCenter), then refreshes and dispatches events, in that
 * order. Three rectangles are kept: the view frame, the visible bounds inside it, and the clip
 * bounds, and when auto-rotate is on, screen points and deltas are mapped through the view before
 * projection. Layer modes, tile version URLs and traffic version checks are also routed here to
 * the tile state, and each change that the state reports triggers a reload.
 */
package com.nhn.android.maps;

import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.nhn.android.maps.maplib.NGPoint;
import com.nhn.android.maps.maplib.NGeoPoint;
import com.nhn.android.maps.opt.AnimationValidator;
import com.nhn.android.maps.opt.Flags;
import com.nhn.android.maps.opt.MapAnimator;
import com.nhn.android.maps.opt.MapProjection;
import com.nhn.android.maps.opt.MapTile;
import com.nhn.android.maps.opt.TileController;
import com.nhn.android.maps.opt.TileRenderer;
import com.nhn.android.maps.opt.TouchEventHandler;
import com.nhn.android.maps.opt.TrafficVersionListener;
import com.nhn.android.maps.opt.ZoomAnimation;
import com.nhn.android.maps.opt.ZoomGestureController;

/**
 * Holds per-view camera state; one instance is created per map view with its tile state, renderer,
 * projection and dispatcher, and it builds its own pan and zoom animators around them.
 */
public class NMapController {
    public interface OnTrafficVersionListener {
        void onTrafficVersionChanged();
    }

    /**
     * Static gate shared by every controller: cadastral and indoor mode setters return without
     * effect until it is true.
     */
    protected static boolean extraLayersEnabled = false;

    private final MapAnimator animator;
    /**
     * Sub-rectangle of the view frame where the map is actually visible; a size that differs from
     * the frame makes isBoundsClipped true and shifts the center the API reports.
     */
    private final Rect boundsVisible;
    /**
     * Clip rectangle, limited to the view frame size by setClipBounds and offset by the frame
     * origin when auto-rotate is on.
     */
    private final Rect clipBounds;
    private final TileRenderer mapRefresher;
    private final TouchEventHandler mapEventDispatcher;
    private final NMapView mapView;
    private final TileController mapState;
    private final NGPoint lastTouchPoint;

    private final NMapProjection mapProjection;
    /**
     * Last pointer position of the current drag; onTouchMove replaces it on each event so deltas
     * are per event, and clearTouchState sets it to -1.
     */
    private final NGPoint downPoint;

    private MotionEvent lastMotionEvent;
    /**
     * Reused two-element buffer for mapping a screen delta through the view in auto-rotate mode,
     * so scrolling does not allocate.
     */
    private final int[] screenDelta;

    /**
     * Scratch point reused while projecting overlay items in animateTo, to avoid allocating per
     * call.
     */
    private final Point tempPoint;

    /**
     * The view frame: the whole view after setViewSize, or the rectangle given to
     * updateVisibleBounds in auto-rotate mode.
     */
    private final Rect viewFrameVisible;
    private final ZoomAnimation zoomAnimator;

    private boolean panEnabled;
    private ZoomGestureController zoomController;
    private boolean zoomEnabled;
    /**
     * When true, setZoomLevelAtPoint keeps a given geo point under a given screen point; starts
     * true.
     */
    private boolean zoomToFixingPoint;

    private final NMapTrafficVersion.OnTrafficVersionListener trafficListener;
    private OnTrafficVersionListener trafficVersionListener;

    /**
     * Pan, zoom and fixed-point zoom all start enabled; both animators receive this controller so
     * they can call back into it while animating.
     */
    protected NMapController(NMapView mapView, TileController mapState, TileRenderer mapRefresher, NMapProjection mapProjection,
                             TouchEventHandler eventDispatcher) {
        this.panEnabled = true;
        this.zoomEnabled = true;

        this.lastTouchPoint = new NGPoint();
        this.downPoint = new NGPoint();
        this.screenDelta = new int[2];
        this.clipBounds = new Rect();
        this.boundsVisible = new Rect();
        this.viewFrameVisible = new Rect();
        this.tempPoint = new Point();
        this.zoomToFixingPoint = true;
        this.trafficListener = new TrafficVersionListener(this);

        this.mapView = mapView;
        this.mapState = mapState;
        this.mapRefresher = mapRefresher;
        this.mapProjection = mapProjection;
        this.mapEventDispatcher = eventDispatcher;
        this.animator = new MapAnimator(mapView, mapState, this, mapProjection);
        this.zoomAnimator = new ZoomAnimation(mapView, mapState, this, mapProjection);
    }

    public static OnTrafficVersionListener trafficVersionListenerOf(NMapController controller) {
        return controller.trafficVersionListener;
    }

    public static NMapView mapViewOf(NMapController controller) {
        return controller.mapView;
    }

    /**
     * Centers on the rectangle's midpoint in UTMK units with integer division, e.g. left 100,
     * right 301 gives x 200.
     */
    private void centerOnBounds(Rect rect, int zoomLevel) {
        setMapCenter((rect.left + rect.right) / 2, (rect.top + rect.bottom) / 2, zoomLevel);
    }

    private void setDownPoint(int x, int y) {
        this.downPoint.px = x;
        this.downPoint.py = y;
    }

    private boolean zoomInByStep() {
        if (!this.zoomEnabled) {
            return false;
        }

        // The result is not used; zoomInAtCenter checks canZoomIn again before acting.
        this.mapState.canZoomIn();
        return zoomInAtCenter();
    }

    private boolean zoomOutByStep() {
        if (!this.zoomEnabled) {
            return false;
        }

        this.mapState.canZoomOut();
        return zoomOutAtCenter();
    }

    // Splits a comma separated list into four entries; missing entries repeat the first one.
    private String[] splitVersions(String str) {
        String[] array = new String[4];
        TextUtils.SimpleStringSplitter splitter = new TextUtils.SimpleStringSplitter(',');

        splitter.setString(str);
        int count = 0;
        while (splitter.hasNext() && count < array.length) {
            array[count] = splitter.next();
            ++count;
        }

        // With no entry read, every slot gets the whole input; with fewer than four, the rest copy
        // the first, e.g. "a,b" gives a, b, a, a.
        if (count < 1) {
            for (count = 0; count < array.length; ++count) {
                array[count] = str;
            }
        } else if (count < array.length) {
            while (count < array.length) {
                array[count] = array[0];
                ++count;
            }
        }

        return array;
    }

    protected MapAnimator getAnimator() {
        return this.animator;
    }

    /**
     * Posts a redraw only when the level really changed, since setZoomLevel returns false for the
     * current level.
     */
    public void setZoomLevelAndRedraw(int zoomLevel) {
        if (setZoomLevel(zoomLevel)) {
            postRedraw();
        }
    }

    /**
     * Resets the frame, visible bounds and clip bounds to the full view, so any earlier clipping
     * is discarded on each size change.
     */
    protected void setViewSize(int w, int h) {
        this.clipBounds.set(0, 0, w, h);
        this.viewFrameVisible.set(0, 0, w, h);
        this.boundsVisible.set(0, 0, w, h);
        this.mapProjection.setViewSize(w, h);

        onLayoutChanged();
    }

    /**
     * Negative left and top become 0; a rectangle wider or taller than the view frame is logged
     * and ignored, leaving the old clip bounds unchanged.
     */
    protected void setClipBounds(int left, int top, int right, int bottom) {
        if (left < 0) {
            left = 0;
        }
        if (top < 0) {
            top = 0;
        }

        int width = right - left;
        if (width > this.viewFrameVisible.width()) {
            Log.w("NMapController", "setClipBounds: left=" + left + ", top=" + top + ", right=" + right + ", bottom=" + bottom);
            return;
        }

        int height = bottom - top;
        if (height > this.viewFrameVisible.height()) {
            Log.w("NMapController", "setClipBounds: left=" + left + ", top=" + top + ", right=" + right + ", bottom=" + bottom);
            return;
        }

        // In auto-rotate mode the input is relative to the view frame, so it is shifted by the
        // frame origin; e.g. frame at (50, 30) turns (10, 10, 110, 60) into (60, 40, 160, 90).
        if (this.mapView.isAutoRotateEnabled()) {
            left += this.viewFrameVisible.left;
            top += this.viewFrameVisible.top;
            right = left + width;
            bottom = top + height;
        }

        this.clipBounds.set(left, top, right, bottom);
    }

    /**
     * Stops any running pan animation first, then moves without the rotate flag, so a move event
     * is dispatched.
     */
    public void panMapByOffset(int x, int y, boolean animated) {
        if (this.animator != null) {
            this.animator.stop(false);
        }

        moveMapByOffset(x, y, false, animated);
    }

    /**
     * Converts a screen offset to a world delta via the projection, moves the tile state center by
     * it and refreshes; when needRotate is true, dispatchMove is skipped, as scrollByScreenDelta
     * passes true.
     */
    protected void moveMapByOffset(int x, int y, boolean needRotate, boolean animated) {
        // Only an animated move is blocked by a disabled pan; onTouchMove passes animated true, so
        // drags stop when pan is off.
        if (!this.panEnabled && animated) {
            return;
        }

        NGPoint screenDelta = new NGPoint(-x, -(-y));
        NGPoint mapCoordinates = this.mapProjection.toWorldDelta(screenDelta);
        NGPoint movedCenter = this.mapState.moveCenterBy(mapCoordinates);
        int px = movedCenter.px;
        int py = movedCenter.py;

        this.mapRefresher.refresh(needRotate);
        if (!needRotate) {
            this.mapEventDispatcher.dispatchMove();
        }
    }

    /**
     * Records the touch as the drag origin and keeps the event as the previous one for the first
     * dispatchTouchMove, then halts any scrolling.
     */
    public void onTouchDown(MotionEvent event) {
        this.lastTouchPoint.px = (int)event.getX();
        this.lastTouchPoint.py = (int)event.getY();
        this.lastMotionEvent = event;
        setDownPoint(this.lastTouchPoint.px, this.lastTouchPoint.py);
        stopPanning();
    }

    protected void setZoomController(ZoomGestureController zoomController) {
        this.zoomController = zoomController;
    }

    /**
     * Returns false and does nothing when the level equals the current one; otherwise changes the
     * level around the tile state's own center and dispatches the new level.
     */
    public boolean setZoomLevelAtPoint(int zoomLevel, NGeoPoint p1, Point p2) {
        if (zoomLevel == this.mapState.getZoomLevel()) {
            return false;
        }

        // Captured before the level changes, because the visible center must be read while the old
        // projection still applies.
        NGPoint map = getMapCenterInUtmk();
        NGPoint center = this.mapState.getCenterInUtmk();

        this.mapState.setCenterInUtmk(center.px, center.py, zoomLevel);

        // Without both points or with fixed-point zoom off, a clipped view is recentered on the
        // visible center captured above so it stays put on screen.
        if (p1 == null || p2 == null || !isZoomToFixingPoint()) {
            if (isBoundsClipped()) {
                setMapCenter(map.px, map.py, zoomLevel);
            }
        } else {
            // Projects the geo point at the new level and scrolls by its distance from the target
            // screen point, e.g. projected (300, 400) and target (250, 380) scroll by (50, 20).
            Point p3 = new Point();
            Point p4 = this.mapProjection.geoToPixels(p1, p3, false);
            scrollByScreenDelta(p4.x - p2.x, p4.y - p2.y, false);
        }

        this.mapEventDispatcher.dispatchZoomChanged(zoomLevel);
        return true;
    }

    /**
     * Only keys the animator consumes are handled; a consumed key posts a redraw and dispatches a
     * move, otherwise false lets the view handle it.
     */
    protected boolean onKeyDown(View v, int keyCode, KeyEvent event) {
        if (this.animator == null || !this.animator.onKeyDown(keyCode)) {
            return false;
        }

        postRedraw();
        this.mapEventDispatcher.dispatchMove();
        return true;
    }

    public boolean zoomByDirection(boolean direction) {
        return direction ? zoomInByStep() : zoomOutByStep();
    }

    /**
     * Targets the visual center of the item's marker rather than its anchor point when the marker
     * has non-empty bounds; otherwise it falls back to the item's own point.
     */
    public void animateTo(NMapOverlayItem item, boolean animated) {
        NGeoPoint p;

        if (!AnimationValidator.isValid(item)) {
            return;
        }

        Drawable marker = item.getMarker(0);
        if (marker != null && !marker.getBounds().isEmpty()) {
            // Projects the item's UTMK position into tempPoint, which setBoundsInScreen uses to
            // place the marker rectangle on screen.
            this.mapView.getMapProjection().toPixels(item.getPointInUtmk(), this.tempPoint);
            Rect rect = item.setBoundsInScreen(marker.getBounds(), this.tempPoint);
            if (rect != null && !rect.isEmpty()) {
                int centerX;
                int centerY;

                // With auto-rotate, the rectangle's bottom-center is mapped to the screen and a
                // rectangle of the same size is rebuilt with its bottom-center there, so the
                // marker stands upright on screen.
                if (this.mapView.isAutoRotateEnabled()) {
                    this.tempPoint.x = rect.centerX();
                    this.tempPoint.y = rect.bottom;
                    this.mapView.mapPointToScreen(this.tempPoint);
                    int width = rect.width();
                    int height = rect.height();
                    rect.left = this.tempPoint.x - width / 2;
                    rect.top = this.tempPoint.y - height;
                    rect.right = rect.left + width;
                    rect.bottom = rect.top + height;
                }

                centerX = rect.centerX();
                centerY = rect.centerY();

                // The center is mapped back from screen space so fromPixels receives an unrotated
                // map pixel.
                if (this.mapView.isAutoRotateEnabled()) {
                    this.tempPoint.x = centerX;
                    this.tempPoint.y = centerY;
                    this.mapView.mapPointFromScreen(this.tempPoint);
                    centerX = this.tempPoint.x;
                    centerY = this.tempPoint.y;
                }

                p = this.mapView.getMapProjection().fromPixels(centerX, centerY);
            } else {
                p = item.getPoint();
            }
        } else {
            p = item.getPoint();
        }

        animateTo(p, animated);
    }

    /**
     * Hands the point to the animator with no callback or message; the fallback jumps the center
     * at the current zoom.
     */
    public void animateTo(NGeoPoint point) {
        if (this.animator != null) {
            this.animator.animateTo(point, null, null, false);
        } else {
            setMapCenter(point);
        }
    }

    /**
     * Posts the message through the animator; no fallback move is made when no animator is
     * present.
     */
    public void animateTo(NGeoPoint point, Message message) {
        if (this.animator != null) {
            this.animator.animateTo(point, null, message, false);
        }
    }

    public void animateTo(NGeoPoint point, Runnable callback) {
        if (this.animator != null) {
            this.animator.animateTo(point, callback, null, false);
        }
    }

    public void animateTo(NGeoPoint point, boolean animated) {
        if (this.animator != null) {
            this.animator.animateTo(point, null, null, animated);
        } else {
            setMapCenter(point);
        }
    }

    public ZoomAnimation getZoomAnimator() {
        return this.zoomAnimator;
    }

    /**
     * Only applies in auto-rotate mode. When the visible bounds start strictly right of and below
     * the new frame's origin, their offset is rebuilt relative to it and passed through the
     * setters, which add the origin back; otherwise both rectangles fill the new frame.
     */
    protected void updateVisibleBounds(int left, int top, int width, int height) {
        if (!this.mapView.isAutoRotateEnabled()) {
            return;
        }

        this.viewFrameVisible.set(left, top, left + width, top + height);

        if (this.boundsVisible.left > this.viewFrameVisible.left
                && this.boundsVisible.top > this.viewFrameVisible.top) {
            int dx = this.boundsVisible.left - this.viewFrameVisible.left;
            int dy = this.boundsVisible.top - this.viewFrameVisible.top;
            int right = dx + this.boundsVisible.width();
            int bottom = dy + this.boundsVisible.height();

            setBoundsVisible(dx, dy, right, bottom);
            setClipBounds(dx, dy, right, bottom);
        } else {
            this.boundsVisible.set(left, top, left + width, top + height);
            this.clipBounds.set(left, top, left + width, top + height);
        }
    }

    /**
     * Scrolling in screen space: in auto-rotate mode the delta is mapped through the view so the
     * map moves the way the finger sees it, and needRotate is true so refresh(true) runs and no
     * move event is sent.
     */
    protected void scrollByScreenDelta(int dx, int dy, boolean animated) {
        if (this.animator != null) {
            this.animator.stop(false);
        }

        if (this.mapView.isAutoRotateEnabled()) {
            this.screenDelta[0] = dx;
            this.screenDelta[1] = dy;
            this.mapView.mapDeltaFromScreen(this.screenDelta, false);
            dx = this.screenDelta[0];
            dy = this.screenDelta[1];
        }

        moveMapByOffset(dx, dy, true, animated);
    }

    protected void onTouchMove(MotionEvent event) {
        int x, y;

        if (!hasDownPoint()) {
            clearTouchState();
            return;
        }

        x = (int)event.getX();
        y = (int)event.getY();
        // The map is moved opposite to the finger delta; e.g. down at x 100 and move to 130 gives
        // dx -30.
        int dx = -(x - this.downPoint.px);
        int dy = -(y - this.downPoint.py);

        // The origin advances to the current point before moving, so the next event measures only
        // its own step.
        setDownPoint(x, y);
        moveMapByOffset(dx, dy, false, true);
        // Passes the previous event and the current one, then keeps the current one for the next
        // move.
        this.mapEventDispatcher.dispatchTouchMove(this.lastMotionEvent, event);
        this.lastMotionEvent = event;
    }

    /**
     * While an animation runs its center is left alone; otherwise the pending center is applied. A
     * synchronous redraw is issued only when tiles changed, and move end is always dispatched.
     */
    public void refreshMapState(boolean onlyCache) {
        if (!isAnimationSatate()) {
            this.mapState.applyCenter();
        }

        if (this.mapState.updateTiles(onlyCache)) {
            redraw();
        }

        this.mapEventDispatcher.dispatchMoveEnd();
    }

    protected boolean onKeyUp(View v, int keyCode, KeyEvent event) {
        if (this.animator != null && this.animator.onKeyUp(keyCode)) {
            postRedraw();
            this.mapEventDispatcher.dispatchMoveEnd();
            return true;
        }

        return false;
    }

    /**
     * Passes onlyCache true when no animation is running; the fling controller is told of the
     * release before touch state is cleared.
     */
    public void onTouchUp(MotionEvent event) {
        refreshMapState(!this.isAnimationSatate());
        this.mapView.getFlingController().onTouchReleased();
        clearTouchState();
    }

    /**
     * True during a drag (a recorded down point) or while a fling or pan animation runs.
     */
    public boolean isMoving() {
        return hasDownPoint() || isPanningAnimation();
    }

    /**
     * Both zoom checks report false while zoom is disabled, regardless of the tile state's level
     * limits.
     */
    public boolean canZoomIn() {
        if (this.zoomEnabled) {
            return this.mapState.canZoomIn();
        }

        return false;
    }

    public boolean canZoomOut() {
        if (this.zoomEnabled) {
            return this.mapState.canZoomOut();
        }

        return false;
    }

    /**
     * postInvalidate can be called off the UI thread; redraw below uses invalidate, which must run
     * on the UI thread.
     */
    protected void postRedraw() {
        this.mapView.postInvalidate();
    }

    protected void redraw() {
        this.mapView.invalidate();
    }

    protected void cancelAnimation() {
        if (this.animator != null) {
            this.animator.cancel();
        }
    }

    protected Rect getClipBounds() {
        return this.clipBounds;
    }

    /**
     * Returns the controller's own Rect, so changes by the caller alter the visible bounds
     * directly.
     */
    public Rect getBoundsVisible() {
        return this.boundsVisible;
    }

    public NGeoPoint getMapCenter() {
        return getMapCenter(true);
    }

    /**
     * When not tracking location, a clipped view reports the geo position at the center of the
     * visible bounds, mapped from screen space in auto-rotate mode; in every other case the tile
     * state's center is returned.
     */
    public NGeoPoint getMapCenter(boolean isVisibleOnly) {
        if (!this.mapEventDispatcher.isLocationTracking()) {
            if (isVisibleOnly && isBoundsClipped()) {
                Point p = new Point(this.boundsVisible.centerX(), this.boundsVisible.centerY());

                if (this.mapView.isAutoRotateEnabled()) {
                    this.mapView.mapPointFromScreen(p);
                }

                return this.mapProjection.fromPixels(p.x, p.y);
            }

            return this.mapState.getCenter();
        }

        return this.mapState.getCenter();
    }

    public NGPoint getMapCenterInUtmk() {
        return getMapCenterInUtmk(true);
    }

    /**
     * Same rules as getMapCenter, but the result is in UTMK units from fromPixelsInUtmk.
     */
    public NGPoint getMapCenterInUtmk(boolean isVisibleOnly) {
        if (!this.mapEventDispatcher.isLocationTracking()) {
            if (isVisibleOnly && isBoundsClipped()) {
                Point p = new Point(this.boundsVisible.centerX(), this.boundsVisible.centerY());

                if (this.mapView.isAutoRotateEnabled()) {
                    this.mapView.mapPointFromScreen(p);
                }

                return this.mapProjection.fromPixelsInUtmk(p.x, p.y);
            }

            return this.mapState.getCenterInUtmk();
        }

        return this.mapState.getCenterInUtmk();
    }

    public NMapView getMapView() {
        return this.mapView;
    }

    public boolean getMapViewBicycleMode() {
        return this.mapState.isBicycleMode();
    }

    public boolean getMapViewCadastralMode() {
        return this.mapState.isCadastralMode();
    }

    public boolean getMapViewIndoorMode() {
        return this.mapState.isIndoorMode();
    }

    /**
     * With layer combination on, state codes 14, 10 and 6 are reported as 2, 1 and 0, the reverse
     * of the mapping in setMapViewMode; other codes pass through.
     */
    public int getMapViewMode() {
        int mode = this.mapState.getViewMode();
        if (!Flags.layerCombination) {
            return mode;
        }

        switch (mode) {
        case 14:
            return 2;

        case 10:
            return 1;

        case 6:
            return 0;

        default:
            return mode;
        }
    }

    public boolean getMapViewPanoramaMode() {
        return this.mapState.isPanoramaMode();
    }

    public boolean getMapViewTrafficMode() {
        return this.mapState.isTrafficMode();
    }

    public int getMaxZoomLevel() {
        return this.mapState.getMaxZoomLevel();
    }

    public int getMinZoomLevel() {
        return this.mapState.getMinZoomLevel();
    }

    public Rect getViewFrameVisible() {
        return this.viewFrameVisible;
    }

    public int getViewFrameVisibleCenterY() {
        return this.viewFrameVisible.centerY();
    }

    public int getViewFrameVisibleHeight() {
        return this.viewFrameVisible.height();
    }

    public int getViewFrameVisibleWidth() {
        return this.viewFrameVisible.width();
    }

    public int getVisibleCenterX() {
        return this.boundsVisible.centerX();
    }

    public int getVisibleCenterY() {
        return this.boundsVisible.centerY();
    }

    public int getZoomLevel() {
        return this.mapState.getZoomLevel();
    }

    /**
     * Pads each side by 20 pixels plus half the gap between frame and visible bounds; e.g. frame
     * width 1000 and visible width 600 give 20 + 200 = 220. The padding is turned into a world
     * delta before the tile state picks the level.
     */
    public int getZoomLevelToBounds(Rect rect) {
        NGPoint size;

        size = new NGPoint(20, 20);
        if (isBoundsClipped()) {
            size.px += (this.viewFrameVisible.width() - this.boundsVisible.width()) / 2;
            size.py += (this.viewFrameVisible.height() - this.boundsVisible.height()) / 2;
        }

        if (this.mapView.isAutoRotateEnabled()) {
            this.mapView.mapDeltaFromScreen(size, false);
        }

        NGPoint worlScale = this.mapProjection.toWorldDelta(size);
        return this.mapState.getZoomLevelToBounds(rect.left, rect.top, rect.right, rect.bottom, worlScale);
    }

    /**
     * Converts an E6 rectangle to UTMK bounds first, then uses the same padded fit.
     */
    public int getZoomLevelToBoundsE6(Rect boundsE6) {
        NMapProjection mapProjection = this.mapProjection;
        Rect bounds = mapProjection.toBoundsUTMK(boundsE6, null);
        return getZoomLevelToBounds(bounds);
    }

    /**
     * When the current level is outside the allowed range, the map jumps to the maximum level;
     * returns true only if that changed the level.
     */
    protected boolean clampZoomLevel() {
        int level = this.mapState.getZoomLevel();

        if (!this.mapState.isZoomLevelAllowed(level)) {
            return setZoomLevel(this.mapState.getMaxZoomLevel());
        }

        return false;
    }

    /**
     * Empty hook called after size and zoom constraint changes; subclasses can override it.
     */
    protected void onLayoutChanged() {
    }

    /**
     * True while a fling, a pan animation or a zoom animation runs.
     */
    public boolean isAnimationSatate() {
        return isPanningAnimation() || isZoomingAnimation();
    }

    public boolean isLocationTracking() {
        return this.mapEventDispatcher.isLocationTracking();
    }

    public boolean isPanningAnimation() {
        return this.mapView.getFlingController().isFlinging() || this.animator != null && this.animator.isAnimating();
    }

    public boolean isZoomToFixingPoint() {
        return this.zoomToFixingPoint;
    }

    public boolean isZoomingAnimation() {
        if (this.zoomAnimator == null) {
            return false;
        }

        return this.zoomAnimator.isAnimating();
    }

    /**
     * An empty visible rectangle counts as not clipped; otherwise any width or height that differs
     * from the frame counts as clipped.
     */
    public boolean isBoundsClipped() {
        if (this.boundsVisible.width() <= 0 || this.boundsVisible.height() <= 0) {
            return false;
        }

        return this.boundsVisible.height() != this.viewFrameVisible.height() || this.boundsVisible.width() != this.viewFrameVisible.width();
    }

    /**
     * Shifts the projection center so the map center lies at the middle of the visible bounds
     * instead of the frame; skipped while tracking location.
     */
    public void syncMapCenter() {
        if (this.mapEventDispatcher.isLocationTracking()) {
            return;
        }

        if (isBoundsClipped()) {
            NGPoint offset = new NGPoint();

            if (this.boundsVisible.width() != this.viewFrameVisible.width()) {
                // X uses visible minus frame, y uses frame minus visible; e.g. frame width 1000
                // and visible 0 to 600 give centers 500 and 300, so offset.px is -200.
                offset.px = (this.boundsVisible.centerX() - this.viewFrameVisible.centerX());
            }

            if (this.boundsVisible.height() != this.viewFrameVisible.height()) {
                offset.py = (this.viewFrameVisible.centerY() - this.boundsVisible.centerY());
            }

            if (this.mapView.isAutoRotateEnabled()) {
                this.mapView.mapDeltaFromScreen(offset, true);
            }

            this.mapProjection.shiftCenter(offset);
        }
    }

    /**
     * Pan is allowed only when enabled, not tracking location and not in auto-rotate mode.
     */
    public boolean isPanAllowed() {
        if (!this.panEnabled) {
            return false;
        }

        if (this.mapEventDispatcher.isLocationTracking()) {
            return false;
        }

        return !this.mapView.isAutoRotateEnabled();
    }

    /**
     * Refreshes with the rotate flag and then reports the center change; each setMapCenter
     * overload ends here.
     */
    protected void updateMapViewport() {
        this.mapRefresher.refresh(true);
        this.mapEventDispatcher.dispatchCenterChanged();
    }

    /**
     * Keeps the visible center fixed while stepping one level in; returns false at the limit
     * without moving.
     */
    protected boolean zoomInAtCenter() {
        if (this.mapState.canZoomIn()) {
            NGPoint map = getMapCenterInUtmk();
            setMapCenter(map.px, map.py, this.mapState.getZoomLevel() + 1);
            return true;
        }

        return false;
    }

    public void notifyMapCenterLocation() {
        this.mapEventDispatcher.dispatchCenterLocation();
        this.mapEventDispatcher.dispatchCenterChanged();
    }

    /**
     * One level out around the visible center; returns false when the tile state refuses.
     */
    protected boolean zoomOutAtCenter() {
        if (this.mapState.canZoomOut()) {
            NGPoint map = getMapCenterInUtmk();
            setMapCenter(map.px, map.py, this.mapState.getZoomLevel() - 1);
            return true;
        }

        return false;
    }

    /**
     * Stops scrolling in the tile state and still dispatches a move so listeners see the final
     * position.
     */
    public void stopPanning() {
        this.mapState.stopScrolling();
        this.mapEventDispatcher.dispatchMove();
    }

    /**
     * Skips refreshing during any animation, and otherwise refreshes only when the renderer
     * reports it needs to.
     */
    public void refreshIfNeeded() {
        if (isAnimationSatate()) {
            return;
        }

        if (this.mapRefresher.isRefreshNeeded()) {
            this.mapRefresher.refresh(true);
        }
    }

    /**
     * Registration happens only with a listener set and traffic mode on; unregisterTrafficListener
     * uses the same condition so the two calls pair up.
     */
    protected void registerTrafficListener() {
        if (this.trafficVersionListener != null && getMapViewTrafficMode()) {
            NMapTrafficVersion.getInstance().addListener(this.trafficListener);
        }
    }

    /**
     * Drops all tiles before refreshing, so the next draw loads tiles again.
     */
    public void reload() {
        this.mapState.clearTiles();
        this.mapRefresher.refresh(true);
    }

    protected void unregisterTrafficListener() {
        if (this.trafficVersionListener != null && getMapViewTrafficMode()) {
            NMapTrafficVersion.getInstance().removeListener(this.trafficListener);
        }
    }

    public void scrollByDelta(int dx, int dy) {
        scrollByScreenDelta(dx, dy, true);
    }

    /**
     * A null corner clears the constraint with level 0; otherwise the constraint is stored with
     * the current zoom level.
     */
    public void setBoundsConstraint(NGPoint lefttop, NGPoint rightbottom) {
        if (lefttop == null || rightbottom == null) {
            this.mapState.setBoundsConstraint(null, null, 0);
            return;
        }

        int zoomLevel = getZoomLevel();
        this.mapState.setBoundsConstraint(lefttop, rightbottom, zoomLevel);
    }
    /**
     * Same clamping, size limits and auto-rotate offset as setClipBounds, applied to the visible
     * bounds.
     */
    public void setBoundsVisible(int left, int top, int right, int bottom) {
        if (left < 0) {
            left = 0;
        }
        if (top < 0) {
            top = 0;
        }

        int width = right - left;
        if (width > this.viewFrameVisible.width()) {
            Log.w("NMapController", "setBoundsVisible: left=" + left + ", top=" + top + ", right=" + right + ", bottom=" + bottom);
            return;
        }

        int height = bottom - top;
        if (height > this.viewFrameVisible.height()) {
            Log.w("NMapController", "setBoundsVisible: left=" + left + ", top=" + top + ", right=" + right + ", bottom=" + bottom);
            return;
        }

        if (this.mapView.isAutoRotateEnabled()) {
            left += this.viewFrameVisible.left;
            top += this.viewFrameVisible.top;
            right = left + width;
            bottom = top + height;
        }

        this.boundsVisible.set(left, top, right, bottom);
    }

    public void setMapCenter(double longitude, double latitude) {
        setMapCenter(longitude, latitude, this.mapState.getZoomLevel());
    }

    /**
     * Sets center and level in degrees, realigns to the visible bounds, reports the requested
     * level only if it differs, then refreshes and reports the center.
     */
    public void setMapCenter(double longitude, double latitude, int zoomLevel) {
        int oldLevel = this.mapState.getZoomLevel();
        this.mapState.setCenter(longitude, latitude, zoomLevel);
        syncMapCenter();
        if (oldLevel != zoomLevel) {
            this.mapEventDispatcher.dispatchZoomChanged(zoomLevel);
        }

        updateMapViewport();
    }

    public void setMapCenter(int x, int y) {
        setMapCenter(x, y, this.mapState.getZoomLevel());
    }

    /**
     * Unlike the degree form, the level is read back from the tile state after setting, so
     * listeners get the level it actually accepted.
     */
    public void setMapCenter(int x, int y, int zoomLevel) {
        int oldLevel = this.mapState.getZoomLevel();
        this.mapState.setCenterInUtmk(x, y, zoomLevel);
        syncMapCenter();
        if (oldLevel != zoomLevel) {
            zoomLevel = this.mapState.getZoomLevel();
            this.mapEventDispatcher.dispatchZoomChanged(zoomLevel);
        }

        updateMapViewport();
    }

    public void setMapCenter(NGeoPoint center) {
        setMapCenter(center.longitude, center.latitude, this.mapState.getZoomLevel());
    }

    public void setMapCenter(NGeoPoint center, int zoomLevel) {
        setMapCenter(center.longitude, center.latitude, zoomLevel);
    }

    /**
     * Null or empty input returns false without change; otherwise the list is split into four
     * entries for version slot 6.
     */
    public boolean setMapVersionMerged(String branches) {
        boolean changed = false;

        if (branches != null && branches.length() > 0) {
            changed = setMapVersionMerged(this.splitVersions(branches));
        }

        return changed;
    }

    /**
     * Returns true when the tile state reports the slot changed; a null array leaves it unchanged.
     */
    public boolean setMapVersionMerged(String[] branches) {
        boolean changed = false;

        if (branches != null) {
            changed |= this.mapState.getMapVersions().setVersionUrls(6, branches);
        }

        return changed;
    }

    public boolean setMapVersionMergedHD(String branches) {
        boolean changed = false;

        if (branches != null && branches.length() > 0) {
            changed = setMapVersionMergedHD(splitVersions(branches));
        }

        return changed;
    }

    /**
     * Writes version slot 7 from the given array.
     */
    public boolean setMapVersionMergedHD(String[] branches) {
        boolean changed = false;

        if (branches != null) {
            changed |= this.mapState.getMapVersions().setVersionUrls(7, branches);
        }

        return changed;
    }

    /**
     * Each non-null string is split and written to slots 0 to 5 in order; the results are ORed, so
     * true means at least one slot changed.
     */
    public boolean setMapVersionUrl(String branches0, String branches1, String branches2, String branches3, String branches4, String branches5) {
        boolean changed = false;

        if (branches0 != null) {
            changed |= this.mapState.getMapVersions().setVersionUrls(0, splitVersions(branches0));
        }

        if (branches1 != null) {
            changed |= this.mapState.getMapVersions().setVersionUrls(1, splitVersions(branches1));
        }

        if (branches2 != null) {
            changed |= this.mapState.getMapVersions().setVersionUrls(2, splitVersions(branches2));
        }

        if (branches3 != null) {
            changed |= this.mapState.getMapVersions().setVersionUrls(3, splitVersions(branches3));
        }

        if (branches4 != null) {
            changed |= this.mapState.getMapVersions().setVersionUrls(4, splitVersions(branches4));
        }

        if (branches5 != null) {
            changed |= this.mapState.getMapVersions().setVersionUrls(5, splitVersions(branches5));
        }

        return changed;
    }

    public boolean setMapVersionUrl(String[] branches0, String[] branches1, String[] branches2, String[] branches3, String[] branches4, String[] branches5) {
        boolean changed = false;

        if (branches0 != null) {
            changed |= this.mapState.getMapVersions().setVersionUrls(0, branches0);
        }

        if (branches1 != null) {
            changed |= this.mapState.getMapVersions().setVersionUrls(1, branches1);
        }

        if (branches2 != null) {
            changed |= this.mapState.getMapVersions().setVersionUrls(2, branches2);
        }

        if (branches3 != null) {
            changed |= this.mapState.getMapVersions().setVersionUrls(3, branches3);
        }

        if (branches4 != null) {
            changed |= this.mapState.getMapVersions().setVersionUrls(4, branches4);
        }

        if (branches5 != null) {
            changed |= this.mapState.getMapVersions().setVersionUrls(5, branches5);
        }

        return changed;
    }

    /**
     * Without layer combination, enabling this layer first disables traffic and panorama; those
     * calls pass false, which skips their own disabling, so the calls do not recurse further.
     */
    public void setMapViewBicycleMode(boolean enabled) {
        if (!Flags.layerCombination && enabled) {
            setMapViewTrafficMode(false);
            setMapViewPanoramaMode(false);
        }

        if (this.mapState.setBicycleMode(enabled)) {
            reload();
        }
    }

    /**
     * Ignored unless extraLayersEnabled; reloads only when the tile state reports a change.
     */
    public void setMapViewCadastralMode(boolean enabled) {
        if (!extraLayersEnabled) {
            return;
        }

        if (this.mapState.setCadastralMode(enabled)) {
            reload();
        }
    }

    public void setMapViewIndoorMode(boolean enabled) {
        if (!extraLayersEnabled) {
            return;
        }

        if (this.mapState.setIndoorMode(enabled)) {
            reload();
        }
    }

    /**
     * With layer combination on and markers unchanged, modes 0, 1 and 2 are stored as 6, 10 and
     * 14; the layer state is updated in every case.
     */
    public void setMapViewMode(int mode) {
        if (!Flags.layerCombination) {
            if (this.mapState.setViewMode(mode)) {
                reload();
            }
        } else {
            boolean markerChanged = this.mapState.isMarkerChanged();
            if (!markerChanged) {
                switch (mode) {
                case 0:
                    mode = 6;
                    break;

                case 1:
                    mode = 10;
                    break;

                case 2:
                    mode = 14;
                    break;

                default:
                    break;
                }
            }

            if (this.mapState.setViewMode(mode)) {
                reload();
            }
        }

        this.mapView.getLayerState().update();
    }

    /**
     * Enabling panorama turns tiles on; an actual change reloads all tiles if tiles are off,
     * otherwise a refresh is enough.
     */
    public void setMapViewPanoramaMode(boolean enabled) {
        if (!Flags.layerCombination && enabled) {
            setMapViewTrafficMode(false);
            setMapViewBicycleMode(false);
        }

        if (this.mapState.setPanoramaMode(enabled)) {
            if (enabled) {
                MapTile.setEnabled(true);
            }

            if (!MapTile.isEnabled()) {
                reload();
            } else {
                this.mapRefresher.refresh(true);
            }
        }
    }

    /**
     * On an actual change the traffic version listener is added or removed to follow the mode,
     * then tiles reload; the layer state is updated either way.
     */
    public void setMapViewTrafficMode(boolean enabled) {
        if (!Flags.layerCombination && enabled) {
            setMapViewPanoramaMode(false);
            setMapViewBicycleMode(false);
        }

        if (this.mapState.setTrafficMode(enabled)) {
            if (this.trafficVersionListener != null) {
                if (enabled) {
                    NMapTrafficVersion.getInstance().addListener(this.trafficListener);
                } else {
                    NMapTrafficVersion.getInstance().removeListener(this.trafficListener);
                }
            }

            reload();
        }

        this.mapView.getLayerState().update();
    }

    /**
     * The view mode is applied only when the tile state reports that the offline range changed;
     * setOnlineViewMode passes -1 for both ends.
     */
    public void setOfflineViewMode(int mode, int offlineStart, int offlineEnd) {
        if (this.mapState.setOfflineMode(offlineStart, offlineEnd)) {
            setMapViewMode(mode);
        }
    }

    public void setOnTrafficVersionListener(OnTrafficVersionListener listener) {
    }

    public void setOnlineViewMode(int mode) {
        setOfflineViewMode(mode, -1, -1);
    }

    public void setPanEnabled(boolean isEnabled) {
        this.panEnabled = isEnabled;
    }

    public void setZoomEnabled(boolean isEnabled) {
        this.zoomEnabled = isEnabled;
    }

    public boolean setZoomLevel(int zoomLevel) {
        return setZoomLevelAtPoint(zoomLevel, null, null);
    }

    /**
     * A single allowed level disables zoom; the full projection range (max at least one below the
     * top) enables it; other ranges leave the flag as it was. onLayoutChanged runs even when
     * nothing changed.
     */
    public void setZoomLevelConstraint(int minLevel, int maxLevel) {
        if (this.mapState.setZoomLevelConstraint(minLevel, maxLevel)) {
            if (minLevel == maxLevel) {
                this.zoomEnabled = false;
            } else if (minLevel == MapProjection.minZoomLevel() && maxLevel >= MapProjection.maxZoomLevel() - 1) {
                this.zoomEnabled = true;
            }

            this.mapEventDispatcher.dispatchZoomConstraintChanged();
        }

        onLayoutChanged();
    }

    public void setZoomToFixingPoint(boolean isZoomFixing) {
        this.zoomToFixingPoint = isZoomFixing;
    }

    /**
     * Acts only with a listener, traffic mode on, a changed flag and a new version. It notifies
     * first, then stores the version, clears the flag and reloads; when the version is equal, the
     * flag is left set.
     */
    protected void checkTrafficVersion() {
        int version;

        if (this.trafficVersionListener == null || !getMapViewTrafficMode()) {
            return;
        }

        NMapTrafficVersion trafficVersion = NMapTrafficVersion.getInstance();
        if (!trafficVersion.isChanged()) {
            return;
        }

        version = trafficVersion.getVersion();
        if (this.mapState.getTrafficVersion() == version) {
            return;
        }

        if (this.trafficVersionListener != null) {
            this.trafficVersionListener.onTrafficVersionChanged();
        }

        this.mapState.setTrafficVersion(version);
        trafficVersion.setChanged(false);
        reload();
    }

    /**
     * Sets -1 as the no-touch value, which hasDownPoint treats as absent.
     */
    public void clearTouchState() {
        this.lastTouchPoint.px = -1;
        this.lastTouchPoint.py = -1;
        this.downPoint.px = -1;
        this.downPoint.py = -1;
        this.lastMotionEvent = null;
    }

    protected boolean hasDownPoint() {
        // Only a positive x counts as a recorded down point.
        return this.downPoint.px > 0;
    }

    /**
     * Needs setZoomController to have been called first, since the zoom is delegated to that
     * controller.
     */
    public boolean zoomIn() {
        if (!this.zoomEnabled) {
            return false;
        }

        return this.zoomController.zoom(true);
    }

    /**
     * Delegates a zoom anchored at the given offsets without consulting zoomEnabled.
     */
    public boolean zoomInFixing(int dx, int dy) {
        return this.zoomController.zoomAtPoint(true, dx, dy);
    }

    public boolean zoomOut() {
        if (!this.zoomEnabled) {
            return false;
        }

        return this.zoomController.zoom(false);
    }

    public boolean zoomOutFixing(int dx, int dy) {
        return this.zoomController.zoomAtPoint(false, dx, dy);
    }

    public void zoomToBounds(Rect bound) {
        int zoomLevel = getZoomLevelToBounds(bound);
        this.centerOnBounds(bound, zoomLevel);
    }

    /**
     * A positive level is used as given; zero or less computes the fitting level from the bounds.
     */
    public void zoomToBounds(Rect bound, int zoomLevel) {
        if (zoomLevel > 0) {
            this.centerOnBounds(bound, zoomLevel);
        } else {
            zoomToBounds(bound);
        }
    }

    public void zoomToBoundsE6(Rect sw_ne) {
        NMapProjection projection = this.mapProjection;
        Rect bounds = projection.toBoundsUTMK(sw_ne, null);
        zoomToBounds(bounds);
    }

    /**
     * Converts the E6 rectangle to UTMK before centering; zero or less falls back to the fitted
     * level.
     */
    public void zoomToBoundsE6(Rect sw_ne, int zoomLevel) {
        if (zoomLevel > 0) {
            centerOnBounds(this.mapProjection.toBoundsUTMK(sw_ne, null), zoomLevel);
        } else {
            zoomToBoundsE6(sw_ne);
        }
    }

    /**
     * Clamps the target level to the allowed range, turns the level difference into a scale and
     * lets the zoom controller animate it at the touch point; the same level does nothing.
     */
    public void zoomToLevel(int level, Point downPt) {
        float scaleValue = 0.0f;

        if (!this.zoomEnabled) {
            return;
        }

        int minLevel = getMinZoomLevel();
        int maxLevel = getMaxZoomLevel();

        if (level < minLevel) {
            level = minLevel;
        }

        if (level > maxLevel) {
            level = maxLevel;
        }

        int currLevel = getZoomLevel();

        // Each zoom level step doubles or halves the scale.
        if (currLevel > level) {
            // E.g. from level 12 to 10 the scale is 1 / 4, and from 10 to 12 it is 4.
            scaleValue = 1.0f / (1 << (currLevel - level));

        } else if (currLevel < level) {
            scaleValue = 1.0f * (1 << (level - currLevel));
        } else {
            return;
        }

        this.zoomController.animateScale(scaleValue, downPt);
    }

    /**
     * Thin aliases that forward to the methods above without extra logic.
     */
    public static NMapView getMapContainer(NMapController controller) { return controller.mapView; }
    public static NMapView getContainerView(NMapController controller) { return controller.mapView; }
    public ZoomAnimation getBitmapCache() { return this.zoomAnimator; }
    public void panBy(int dx, int dy, boolean animated) { moveMapByOffset(dx, dy, false, animated); }
    public void scrollBy(int dx, int dy, boolean animated) { scrollByScreenDelta(dx, dy, animated); }
    public void prepareZoom() { cancelAnimation(); }
    public void finishZoom(boolean onlyCache) { refreshMapState(onlyCache); }
    public void endPanning(boolean onlyCache) { refreshMapState(onlyCache); }
    public void resetGesture() { clearTouchState(); }
    public boolean applyZoomLevel(int zoomLevel) { return setZoomLevel(zoomLevel); }
    public boolean applyZoomLevelAt(int zoomLevel, NGeoPoint center, Point point) { return setZoomLevelAtPoint(zoomLevel, center, point); }
    public boolean canZoomInFixing() { return canZoomIn(); }
}
