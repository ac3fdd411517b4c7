/*
 * Animates a zoom by drawing a captured map bitmap scaled about a pivot. Pinch steps and level
 * steps capture the snapshot on first use and set its geo center, screen point and pivot. They
 * then update the controller and put one ScaleAnimation into the shared animationSet. drawZoom
 * runs per frame: it applies the set, passes the matrix to the projection and draws the snapshot.
 * After the scale, the zoom is finished and the snapshot fades. After the fade, or on cancelZoom,
 * everything is freed and reset.
 */
package com.nhn.android.maps.opt;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.Log;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.Transformation;

import com.nhn.android.maps.NMapController;
import com.nhn.android.maps.NMapOverlay;
import com.nhn.android.maps.NMapProjection;
import com.nhn.android.maps.NMapView;
import com.nhn.android.maps.maplib.NGeoPoint;

/**
 * <p>
 * Zoom 애니메이션을 수행하는 클래스
 * </p>
 *
 * <p>
 * 핀치 이벤트(Scale 이벤트)에 의해 Zoom 애니메이션을 수행할 때, 전환되는 지도 이미지를 보며 현재 뷰
 * 퍼스펙티브(viewport)를 어떤 비율로 확대 또는 축소할 것인지를 결정한다.
 * </p>
 *
 * <p>
 * Zoom Level이 변경될 경우 전환 전 스냅샷 비트맵을 새로 지정된 Zoom Level에 맞게 Scale 조정(Matrix 적용)하여
 * 그려야 하기에 자세한 계산 및 조작이 요구된다. 좀더 자세한 설명은 구현을 참조할 것
 * </p>
 *
 */
public class ZoomAnimation {
	private static final Bitmap.Config SNAPSHOT_CONFIG = MapTile.BITMAP_CONFIG;

	private static class ZoomSnapshot {
		/**
		 * Zoom 애니메이션에 사용되는 스냅샷 비트맵
		 */
		public Bitmap bitmap;

		/**
		 * 줌 기준점의 지도 좌표
		 */
		public NGeoPoint center;

		/**
		 * 줌 기준점의 화면 좌표
		 */
		public Point point;

		/**
		 * 스냅샷 Bitmap에 적용되는 Zoom Level
		 */
		public int zoomLevel;

		/**
		 * 스냅샷 Bitmap에 적용되는 Scale
		 */
		public float scale;

		/**
		 * true이면 recycle() 에서 Bitmap을 해제하지 않는다.
		 */
		public boolean recycled;

		/**
		 * 스냅샷의 pivot point
		 */
		public final float[] pivot;

		public ZoomSnapshot() {
			this.scale = 1.0f;
			this.pivot = new float[2];
		}

		/**
		 * Frees the bitmap unless recycled is set and drops the reference either way, so a second
		 * call does nothing.
		 */
		public void recycle() {
			if (this.bitmap != null) {
				if (!this.recycled) {
					this.bitmap.recycle();
				}
				this.bitmap = null;
			}
		}
	}

	/**
	 * Holds the matrix and alpha of the running animation. Between frames it is also the current
	 * zoom state through which a new step maps its pivot.
	 */
	private final Transformation transformation = new Transformation();
	private final AnimationSet animationSet = new AnimationSet(false);
	private final Paint paint = new Paint();

	private final TileRenderer renderer;
	private final NMapView mapView;
	private final NMapController controller;
	private final TileController overlayState;
	private final NMapProjection projection;

	private ZoomSnapshot snapshot;

	/**
	 * True from the end of the scale phase, when finishZoom has run and the fade has started,
	 * until teardown.
	 */
	private boolean finishing;

	/**
	 * Long.MAX_VALUE means no pending end time. zoomToLevel sets it 300 ms ahead when animateEnd
	 * is true, and drawZoom resets it once that time has passed.
	 */
	private long endTime;

	private int backgroundColor;

	public ZoomAnimation(NMapView mapView, TileController overlayState,
			NMapController controller, NMapProjection projection) {
		this.mapView = mapView;
		this.renderer = mapView.getTileRenderer();
		this.controller = controller;
		this.overlayState = overlayState;
		this.projection = projection;
		this.snapshot = null;
		this.finishing = false;
		this.endTime = Long.MAX_VALUE;

		// Bilinear filtering smooths the snapshot while it is scaled.
		this.paint.setFilterBitmap(true);

		this.backgroundColor = 0xFFF0EDE8;
	}

	/**
	 * Gives the scale factor for a level change. Equal levels reuse the pinch ratio stored in the
	 * snapshot, a higher start than end gives 0.5, and a lower one gives 2.0. For example,
	 * snapshot level 10 and current level 11 make startZoomAnimation aim at 2.0.
	 */
	private float selectScale(int startZoomLevel, int endZoomLevel) {
		if (startZoomLevel == endZoomLevel) {
			return this.snapshot.scale;
		} else if (startZoomLevel > endZoomLevel) {
			return 0.5F;
		} else {
			return 2.0F;
		}
	}

	private void startScaleAnimation(float fromScale, float toScale) {
		// The float-pivot constructor takes absolute pixel pivots, so initializing with zero sizes
		// leaves them unchanged.
		ScaleAnimation scale = new ScaleAnimation(fromScale, toScale, fromScale, toScale, this.snapshot.pivot[0], this.snapshot.pivot[1]);
		scale.setFillAfter(true);
		scale.setDuration(250L);
		scale.initialize(0, 0, 0, 0);
		scale.startNow();
		scale.setInterpolator(new LinearInterpolator());
		// Clearing the flag and the set lets a step taken during the fade restart the scale phase
		// with only this animation.
		this.finishing = false;
		this.animationSet.getAnimations().clear();
		this.animationSet.addAnimation(scale);
	}

	private void applyTransformation(long currentTime) {
		this.animationSet.getTransformation(currentTime, this.transformation);
		// The arguments are (current, snapshot) level here, the reverse of startZoomAnimation.
		this.projection.applyZoomTransform(this.transformation.getMatrix(), selectScale(this.overlayState.getZoomLevel(), this.snapshot.zoomLevel), this.snapshot.center, this.snapshot.pivot[0], this.snapshot.pivot[1]);
	}

	private void startZoomAnimation() {
		// mapRadius(1) of a scale matrix is its scale factor. A level step therefore continues
		// from the size already shown, such as 1.5 mid-pinch, instead of jumping back to 1.
		float fromRadius = this.transformation.getMatrix().mapRadius(1.0F);
		float toRadius = selectScale(this.snapshot.zoomLevel, this.overlayState.getZoomLevel());

		ScaleAnimation scale = new ScaleAnimation(fromRadius, toRadius, fromRadius, toRadius, this.snapshot.pivot[0], this.snapshot.pivot[1]);
		scale.setFillAfter(true);
		scale.setDuration(250L);
		scale.initialize(0, 0, 0, 0);
		scale.startNow();
		scale.setInterpolator(new LinearInterpolator());
		this.finishing = false;
		this.animationSet.getAnimations().clear();
		this.animationSet.addAnimation(scale);
	}

	private void startFadeAnimation() {
		// Added next to the finished scale, whose fillAfter keeps the scaled matrix while alpha
		// drops from 1 to 0 over 100 ms.
		AlphaAnimation fade = new AlphaAnimation(1.0F, 0.0F);
		fade.setFillAfter(true);
		fade.setDuration(100L);
		fade.initialize(0, 0, 0, 0);
		fade.startNow();
		this.animationSet.addAnimation(fade);
	}

	private void captureSnapshot() {
		ZoomSnapshot localZoomSnapshot = new ZoomSnapshot();

		int w = this.mapView.getWidth();
		int h = this.mapView.getHeight();

		// Sized to the view; uses RGB_565 when auto-rotate is enabled, otherwise the tile bitmap
		// config.
		localZoomSnapshot.bitmap = Bitmap.createBitmap(w, h, this.mapView.isAutoRotateEnabled() ? Bitmap.Config.RGB_565 : SNAPSHOT_CONFIG);
		Canvas c = new Canvas(localZoomSnapshot.bitmap);
		this.renderer.draw(c);
		long when = this.mapView.getDrawingTime();
		for (NMapOverlay overlay : this.mapView.getOverlays()) {
			// Only visible overlays that opt in are drawn into the snapshot, with the snapshot
			// flag set just for that draw.
			if (!overlay.isHidden() && overlay.isDrawnOnSnapshot()) {
				overlay.setDrawingOnSnapshot(true);
				overlay.draw(c, this.mapView, false, when);
				overlay.setDrawingOnSnapshot(false);
			}
		}

		localZoomSnapshot.zoomLevel = this.overlayState.getZoomLevel();
		// Resets to identity, so the caller's pivot inversion leaves touch points unchanged for a
		// fresh snapshot.
		this.transformation.clear();
		this.snapshot = localZoomSnapshot;
		// A true result stops the snapshot's recycle() from freeing the bitmap, until
		// isStaleSnapshot clears the flag.
		this.snapshot.recycled = this.renderer.renderTile(this.mapView
				.getWidth(), this.mapView.getHeight(), this.snapshot.bitmap);
		if (this.snapshot.recycled) {
		}
	}

	public void setBackgroundColor(int color) {
		this.backgroundColor = color;
	}

	public boolean hasSnapshot() {
		return this.snapshot != null;
	}

	protected boolean startPinchZoom(float scale, float toScale, int x, int y) {
		// Only the first pinch step captures and prepares; later steps only update the scale.
		if (this.snapshot == null) {
			captureSnapshot();
			this.mapView.getEventDispatcher().dispatch(1, 1);
			this.controller.prepareZoom();
			this.snapshot.center = this.projection.fromPixels(x, y);
			this.snapshot.point = new Point(x, y);
			this.snapshot.pivot[0] = x;
			this.snapshot.pivot[1] = y;

			Matrix matrix = new Matrix();
			// Maps the touch point back through the current transform into snapshot bitmap
			// coordinates. For example, with a 2x scale about (0, 0), a touch at (200, 100)
			// becomes pivot (100, 50). A singular matrix is logged and the code goes on.
			if (!this.transformation.getMatrix().invert(matrix)) {
				Log.e("NMapZoomAnimation",
						"Singular matrix " + this.transformation.getMatrix());
			}
			matrix.mapPoints(this.snapshot.pivot);
			// When not zooming about a fixed point and the touch is off center, scrolls by the
			// offset between the touched geo point's new projection and the touch point.
			if (!this.controller.isZoomToFixingPoint()
					&& !this.mapView.isCenterPoint(x, y)) {
				Point point = this.projection.toScreenPoint(
						this.snapshot.center, null, false);
				this.controller.scrollBy(point.x - x, point.y - y,
						false);
			}
		}

		// For example, scale 1.2 and toScale 1.5 store 0.8, which selectScale returns while the
		// level is unchanged.
		this.snapshot.scale = (scale / toScale);
		this.transformation.clear();
		startScaleAnimation(scale, toScale);
		applyTransformation(AnimationUtils.currentAnimationTimeMillis());
		this.mapView.invalidate();

		return true;
	}

	public boolean isAnimationDone(long currentTime) {
		// A finishing animation counts as done, so drawZoom stops filling the background during
		// the fade.
		return (this.snapshot == null) || (this.finishing)
				|| (this.animationSet.hasEnded());
	}

	/**
	 * Returns false only for the current snapshot bitmap. It then clears recycled, so the
	 * snapshot's own recycle() frees that bitmap.
	 */
	protected boolean isStaleSnapshot(Bitmap bitmap) {
		boolean stale = (this.snapshot == null)
				|| (bitmap != this.snapshot.bitmap);
		if (!stale) {
			this.snapshot.recycled = false;
		}
		return stale;
	}

	/**
	 * <p>
	 * Pinch Zoom 또는 기타 Zoom 이벤트시 애니메이션 수행시의 그리기
	 * </p>
	 *
	 * @param canvas
	 *            그림을 그릴 캔버스
	 * @param mapView
	 *            그림을 그려질 MapView
	 * @param when
	 *            그리기 시각
	 * @return 그림을 계속 그려야 하는지의 여부를 반환 (계속 그려야 하면 true, 아니면 false)
	 */
	public boolean drawZoom(Canvas canvas, NMapView mapView, long when) {
		boolean cont = true; // 그리기 계속되는 여부

		if (this.snapshot == null) {
			return false;
		}

		if (!isAnimationDone(when)) {
			// The canvas is not filled during the fade, so the fading snapshot is drawn over
			// whatever the canvas already holds.
			canvas.drawColor(this.backgroundColor);
		}

		if (when > this.endTime) {
			this.endTime = Long.MAX_VALUE;
		}

		applyTransformation(when);
		// Alpha stays 1 during the scale and falls during the fade; halfway through the fade the
		// paint alpha is 127.
		this.paint.setAlpha((int) (255.0F * this.transformation.getAlpha()));
		canvas.save();
		canvas.concat(this.transformation.getMatrix());
		canvas.drawBitmap(this.snapshot.bitmap, 0.0F, 0.0F, this.paint);
		canvas.restore();

		// The end happens in two stages. The first time the set ends, the controller finishes the
		// zoom and the fade starts. The next time, the snapshot is torn down and false stops zoom
		// drawing.
		if (this.animationSet.hasEnded()) {
			if (this.finishing) {
				// The touched geo point and screen point become the fixing point only when the
				// level is unchanged.
				if (this.overlayState.getZoomLevel() == this.snapshot.zoomLevel) {
					this.mapView.getViewState().setFixingPoint(
							this.snapshot.center,
							this.snapshot.point);
				}
				this.animationSet.getAnimations().clear();
				this.snapshot.recycle();
				this.snapshot = null;
				this.finishing = false;
				this.projection.resetZoomTransform();
				this.mapView.getEventDispatcher().dispatch(1, 2);
				renderer.refresh(true);
				
				cont = false;
			} else {
				this.controller.finishZoom(true);
				this.finishing = true;
				startFadeAnimation();
			}
		}

		return cont;
	}

	protected boolean zoomToLevel(boolean zoomIn, boolean animateEnd, int x,
			int y) {
		int currentZoomLevel = this.overlayState.getZoomLevel();
		int targetZoomLevel = zoomIn ? this.overlayState.zoomInLevel() : this.overlayState.zoomOutLevel();

		// An unchanged level, or one rejected by isZoomValid, returns false with no effect.
		if (currentZoomLevel != targetZoomLevel) {
			if (!this.overlayState.isZoomValid(targetZoomLevel)) {
				return false;
			}

			// Reuses a running snapshot, so successive steps keep scaling the same bitmap.
			if (this.snapshot == null) {
				captureSnapshot();
			}

			this.mapView.getEventDispatcher().dispatch(1, 1);
			this.controller.prepareZoom();
			this.snapshot.center = this.projection.fromPixels(x, y);
			this.snapshot.point = new Point(x, y);
			this.snapshot.pivot[0] = x;
			this.snapshot.pivot[1] = y;
			Matrix matrix = new Matrix();
			if (!this.transformation.getMatrix().invert(matrix)) {
				Log.e("NMapZoomAnimation",
						"Singular matrix " + this.transformation.getMatrix());
			}
			matrix.mapPoints(this.snapshot.pivot);

			// With a fixing point, the level is applied at the touched geo point and screen point.
			// Otherwise it is applied plainly, and the scroll below corrects by the projected
			// offset.
			if (this.controller.isZoomToFixingPoint()) {
				this.controller.applyZoomLevelAt(targetZoomLevel, this.snapshot.center,
						this.snapshot.point);
			} else {
				this.controller.applyZoomLevel(targetZoomLevel);
			}

			if (!this.controller.isZoomToFixingPoint()
					&& !this.mapView.isCenterPoint(x, y)) {
				Point point = this.projection.toScreenPoint(
						this.snapshot.center, null, false);
				this.controller.scrollBy(point.x - x, point.y - y,
						false);
			}

			// Started after the level change, so selectScale sees the new level as the target.
			startZoomAnimation();
			applyTransformation(AnimationUtils.currentAnimationTimeMillis());

			if (animateEnd) {
				this.endTime = (AnimationUtils.currentAnimationTimeMillis() + 300L);
			}

			return true;
		}
		return false;
	}

	protected NGeoPoint getCenter() {
		return this.snapshot != null ? this.snapshot.center : null;
	}

	protected Point getSnapshotPoint() {
		return this.snapshot != null ? this.snapshot.point : null;
	}

	protected void cancelZoom() {
		// Same teardown as the end of drawZoom, but no fixing point is set. finishZoom is skipped
		// when the fade phase already called it.
		if (this.snapshot != null) {
			if (!this.finishing) {
				this.controller.finishZoom(true);
			}
			this.animationSet.getAnimations().clear();
			this.snapshot.recycle();
			this.snapshot = null;
			this.finishing = false;
			this.projection.resetZoomTransform();
			this.mapView.getEventDispatcher().dispatch(1, 2);
			this.renderer.refresh(true);
		}
	}

	/**
	 * Public entry points that delegate to the protected methods above.
	 */
	public NGeoPoint getCenterPoint() { return getCenter(); }
	public Point getDevicePoint() { return getSnapshotPoint(); }
	public boolean isAnimating() { return hasSnapshot(); }
	public boolean scale(float scale, float toScale, int x, int y) { return startPinchZoom(scale, toScale, x, y); }
	public void stop() { cancelZoom(); }
	public boolean zoom(boolean zoomIn, boolean animateEnd, int x, int y) { return zoomToLevel(zoomIn, animateEnd, x, y); }
	public boolean isRecyclable(Bitmap bitmap) { return isStaleSnapshot(bitmap); }
}
