/*
 * Decides whether a path overlay can be seen and strokes it onto a canvas one segment at a time,
 * in screen coordinates. isVisible is a cheap static bounds test. drawPath resolves a line style,
 * then turns each segment's points into screen points shifted by the path's bounds offset, and
 * draws one Path per segment. For polygon styles it fills the shape before stroking it. The Path
 * and PointF fields are reused on every call, so one renderer should serve one drawing thread.
 */
package com.nhn.android.maps.opt;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;

import com.nhn.android.maps.NMapView;
import com.nhn.android.maps.overlay.NMapPathData;
import com.nhn.android.maps.overlay.NMapPathLineStyle;

public class PathOverlayRenderer {

	private final Path path = new Path();
	private final PointF tempPoint = new PointF();
	
	/**
	 * Returns false for a hidden path, or when valid bounds lie wholly past any one screen edge.
	 * With invalid bounds the path counts as visible. Example: a path right edge of 10 against a
	 * screen left edge of 20 fails the first test.
	 */
	public static boolean isVisible(NMapPathData pathData, Rect screenBounds) {
		if (pathData.isHidden()) return false;
		
		if (pathData.isValidBounds()) {
			Rect pathBounds = pathData.getBounds();
			if (pathBounds.right < screenBounds.left) return false;
			if (pathBounds.top < screenBounds.bottom) return false;
			if (pathBounds.left > screenBounds.right) return false;
			if (pathBounds.bottom > screenBounds.top) return false;
		}
		return true;
	}
	
	public void drawPath(NMapPathData pathData, NMapPathLineStyle defaultStyle, Canvas canvas, NMapView mapView, boolean applyMapRotation, boolean applyMapScaling) {
		NMapPathLineStyle lineStyle = pathData.getPathLineStyle();
		if (lineStyle == null)
			lineStyle = defaultStyle;
		
		if (!AnimationValidator.isValid(lineStyle))
			return;
		
		Paint laidStrokePaint = lineStyle.getPaint();
		float laidStokeWidth = lineStyle.getLineWidth();

		Point offset = pathData.getBoundsOffset(mapView, applyMapRotation);
		
		int numSegments = pathData.countOfPathSegments();
		for (int k = 0; k < numSegments; k++) {
			PathSegment segment = pathData.getPathSegment(k);
			// The resolved style object is changed in place for each segment, so after the loop it
			// holds the last segment's setting.
			lineStyle.setLineStyle(segment.getLineStyle());

			int numPoints = segment.getPointCount();
			// Segments with fewer than two points draw nothing.
			if (numPoints > 1) {
				segment.prepare(laidStokeWidth, mapView, applyMapRotation);
				
				// The first point always starts the path, even when it is marked skipped; only
				// later skipped points are left out.
				Point startPoint = segment.getPoint(0).toScreenPoint(mapView, applyMapRotation);
				path.reset();
				tempPoint.set(startPoint.x + offset.x, startPoint.y + offset.y);
				path.moveTo(tempPoint.x, tempPoint.y);
				
				for (int i = 1; i < numPoints; i++) {
					PathPoint pathPoint = segment.getPoint(i);
					if (!pathPoint.isSkipped()) {
						Point pt = pathPoint.toScreenPoint(mapView, applyMapRotation);
						tempPoint.set(pt.x + offset.x, pt.y + offset.y);
						path.lineTo(tempPoint.x, tempPoint.y);
					}
				}
				
				// 폴리곤 타입은 닫고 채우기
				if (lineStyle.getPataDataType() == 1 && !applyMapScaling) {
					// The fill is drawn before the stroke, so the outline lies on top of it.
					path.close();
					
					Paint fillPaint = lineStyle.getFillPaint();
					if (fillPaint != null) {
						canvas.drawPath(path, fillPaint);
					}
				}
				
				canvas.drawPath(path, laidStrokePaint);
			}
		}
	}

}
