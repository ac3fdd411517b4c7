/*
 * Draws a translucent circle of radiusMeters around a center point, with an outline, a small
 * crosshair and a distance label. The center is the geo point given at construction, or the
 * current map center when that is null. Each non-shadow draw projects the center into screenPoint
 * and converts the radius to pixels. The three paints are created on first use and then reused.
 * Nothing is drawn while radiusMeters is zero or negative.
 */
package com.nhn.android.maps.opt;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Typeface;

import com.nhn.android.maps.NMapOverlay;
import com.nhn.android.maps.NMapProjection;
import com.nhn.android.maps.NMapView;
import com.nhn.android.maps.maplib.NGeoPoint;
import com.nhn.android.mapviewer.overlay.NMapResourceProvider;

public class ScaleBarOverlay extends NMapOverlay {
	private float radiusMeters;

	private final Point screenPoint;

	private Paint fillPaint;

	private Paint strokePaint;
	private Paint textPaint;

	/**
	 * This is scaled by the resource scale factor. It is also the unit for the minimum circle size
	 * and the crosshair arm length.
	 */
	private final float strokeWidth;

	/**
	 * Reused to measure the label on each draw instead of allocating per frame.
	 */
	private final Rect textBounds;

	private final NMapView mapView;
	private final NGeoPoint geoPoint;

	public ScaleBarOverlay(NMapView mapView, NGeoPoint overlayMapPoint) {
		this.screenPoint = new Point();
		this.textBounds = new Rect();
		this.mapView = mapView;
		this.geoPoint = overlayMapPoint;
		this.radiusMeters = 0;
		this.strokeWidth = NMapResourceProvider.getScaleFactor() * 2;
		this.mHasPathData = true;
	}

	/**
	 * Truncates rather than rounds: 1500 gives "1km" and 999.9 gives "999m".
	 */
	private String getRadiusText() {
		if (this.radiusMeters >= 1000) {
			return "" + (int) (this.radiusMeters / 1000) + "km";
		} else {
			return "" + (int) this.radiusMeters + "m";
		}
	}

	private Paint getFillPaint() {
		if (this.fillPaint == null) {
			this.fillPaint = new Paint();
			this.fillPaint.setColor(0xFF85C2FF);
			// Overrides the alpha of the color above, so the fill is about 15 percent opaque (38
			// of 255).
			this.fillPaint.setAlpha(38);
			this.fillPaint.setStyle(Paint.Style.FILL);
		}
		return this.fillPaint;
	}

	private Paint getStrokePaint() {
		if (this.strokePaint == null) {
			this.strokePaint = new Paint();
			this.strokePaint.setColor(0xFF1B8EFB);
			this.strokePaint.setStrokeWidth(this.strokeWidth);
			this.strokePaint.setStyle(Paint.Style.STROKE);
			this.strokePaint.setAntiAlias(true);
		}
		return this.strokePaint;
	}

	public NGeoPoint getCenter() {
		return this.geoPoint != null ? this.geoPoint : this.mapView
				.getMapController().getMapCenter();
	}

	@Override
	public boolean draw(Canvas canvas, NMapView mapView, boolean shadow, long when) {
		if (!shadow && this.radiusMeters > 0) {
			NMapProjection projection = mapView.getMapProjection();
			NGeoPoint overlayMapPoint = getCenter();

			projection.toPixels(overlayMapPoint, this.screenPoint);
			float radius = projection.metersToPixels(overlayMapPoint,
					this.radiusMeters);
			// Clamped so a tiny circle stays visible. For example, scale factor 1.5 gives
			// strokeWidth 3 and a 15 pixel floor.
			if (radius < this.strokeWidth * 5) {
				radius = this.strokeWidth * 5;
			}
			canvas.drawCircle(this.screenPoint.x, this.screenPoint.y, radius,
					getFillPaint());
			canvas.drawCircle(this.screenPoint.x, this.screenPoint.y, radius,
					getStrokePaint());

			float cursorLength = 2 * this.strokeWidth;
			// The horizontal line runs from the circle's left edge to one arm length right of the
			// center. With the short vertical line it forms the crosshair.
			canvas.drawLine(this.screenPoint.x - radius, this.screenPoint.y,
					this.screenPoint.x + cursorLength, this.screenPoint.y,
					getStrokePaint());
			canvas.drawLine(this.screenPoint.x, this.screenPoint.y
					- cursorLength, this.screenPoint.x, this.screenPoint.y
					+ cursorLength, getStrokePaint());

			// The test is strictly greater, so a circle held at the clamped minimum gets no label.
			if (radius > 5 * this.strokeWidth) {
				if (this.textPaint == null) {
					this.textPaint = new Paint();
					this.textPaint.setAntiAlias(true);
					this.textPaint.setTypeface(Typeface.DEFAULT);
					this.textPaint.setTextSize(NMapResourceProvider
							.getScaleFactor() * 11.33f);
					this.textPaint.setColor(0xFF1B8EFB);
				}
				String text = getRadiusText();
				this.textPaint.getTextBounds(text, 0, text.length(),
						this.textBounds);
				// The label sits below and right of the center, offset by the arm length plus the
				// text height measured above.
				canvas.drawText(getRadiusText(), this.screenPoint.x + cursorLength,
						this.screenPoint.y + cursorLength + this.textBounds.height(),
						this.textPaint);
			}
		}
		return false;
	}
}
