/*
 * Holds the ordered points of one path with one line type and thins them for drawing. simplify
 * marks interior points as skipped when they fall within zoomFactor on screen of the last kept
 * point. The zoom of the last run is kept, so a forced repeat at the same zoom returns early.
 * offsetAll resets it so the next run recomputes.
 */
package com.nhn.android.maps.opt;

import android.graphics.Point;

import com.nhn.android.maps.NMapView;
import com.nhn.android.maps.overlay.NMapPathLineStyle;

import java.util.ArrayList;
import java.util.List;

public class PathSegment {
	private final List<PathPoint> segments;
	private final int lineType;
	private int lastZoom;

	/**
	 * An invalid line type throws, and a positive count reserves one slot more than the count.
	 */
	public PathSegment(int lineTypeArg, int pointCountArg) {
		if(!NMapPathLineStyle.isValidLineType(lineTypeArg)) {
			throw new IllegalArgumentException("NMapPathSegment cannot be created with invalid lineType: " + lineTypeArg);
		}
		
		if(pointCountArg > 0) {
			this.segments = new ArrayList<PathPoint>(pointCountArg + 1);
		}
		else {
			this.segments = new ArrayList<PathPoint>();
		}
		
		this.lineType = lineTypeArg;
		this.lastZoom = 0;
	}
	
	public int getLineType() {
		return lineType;
	}
	
	public PathPoint getPoint(int indexArg) {
		return segments.get(indexArg);
	}

	public void simplify(float zoomFactor, NMapView mapView, boolean force) {
		int currentZoom = mapView.getMapController().getZoomLevel();
	
		// The early return needs both an unchanged zoom and force. lastZoom is updated before the
		// size check, so short paths still record it.
		if(lastZoom == currentZoom && force) {
			return;
		}
	
		lastZoom = currentZoom;
		
		int pointCount = segments.size();
		
		// The loop covers indexes 1 to count − 2 only, so the first and last points are never
		// marked.
		if(pointCount <= 2 || zoomFactor <= 0.0F) {
			return;
		}
		
		Point pivot = segments.get(0).toScreenPoint(mapView, force);
		PathPoint currentPathPoint;
		Point currentPoint;
		
		for(int i = 1; i < pointCount - 1; ++i) {
			currentPathPoint = segments.get(i);
			currentPoint = currentPathPoint.toScreenPoint(mapView, force);
			
			int px = Math.abs((pivot.x - currentPoint.x));
			int py = Math.abs((pivot.y - currentPoint.y));
			
			// Distance is measured from the last kept point, not the previous one. A run of short
			// steps is therefore skipped until it moves zoomFactor away, and the point that does
			// becomes the new pivot.
			if(FloatComparator.pixelDistance(px, py) < zoomFactor) {
				currentPathPoint.setSkipped(true);
			}
			else {
				currentPathPoint.setSkipped(false);
				pivot = currentPoint;
			}
		}
	}
	
	public void addPoint(int xArg, int yArg) {
		addPointItem(new PathPoint(xArg, yArg));
	}
	
	public void addPointItem(PathPoint pointItem) {
		segments.add(pointItem);
	}
	
	public int size() {
		return segments.size();
	}
	
	public void offsetAll(int dxArg, int dyArg) {
		lastZoom = 0;
		int pointCount = segments.size();
		
		for(int i = 0; i < pointCount; ++i) {
			segments.get(i).offset(dxArg, dyArg);
		}
	}

	public int getLineStyle() { return lineType; }
	public int getPointCount() { return size(); }
	public void prepare(float zoomFactor, NMapView mapView, boolean force) { simplify(zoomFactor, mapView, force); }
}
