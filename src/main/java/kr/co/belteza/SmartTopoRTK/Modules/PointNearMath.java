/*
 * Finds the vertex of a polygon or polyline closest to a reference point by scanning every vertex,
 * and leaves the answer in public fields. Both search methods reset the running distance, then
 * pass each vertex to mathVertex. mathVertex replaces the stored point and distance when a closer
 * vertex appears. If the shape has no vertices, the fields keep whatever an earlier search left.
 */
package kr.co.belteza.SmartTopoRTK.Modules;

import mapwork.swift.geometry.Point;
import mapwork.swift.geometry.Polygon;
import mapwork.swift.geometry.Polyline;

public class PointNearMath {

	public int nearest_vertex_segment_index;
	public int nearest_vertex_point_index;
	public Point nearest_vertex;
	public double nearest_vertex_dist;

	public Point GetNearestVertexInPolygon(Point ptRef, Polygon pPolygon) {
		// -1 means no candidate yet, so mathVertex accepts the first vertex without comparing.
		nearest_vertex_dist = -1.0;

		Point ptRefer;
		ptRefer = new Point();

		for (int i = 0; i < pPolygon.GetSegmentCount(); i++) {
			for (int j = 0; j < pPolygon.GetPointCount(i); j++) {
				ptRefer = new Point();
				ptRefer.SetX(pPolygon.GetX(i, j));
				ptRefer.SetY(pPolygon.GetY(i, j));
				if (mathVertex(ptRef, ptRefer)) {
					nearest_vertex_segment_index = i;
					nearest_vertex_point_index = j;
				}
			}

		}

		return nearest_vertex;
	}

	public Point GetNearestVertexInPolyline(Point ptRef, Polyline pPolyLine) {
		nearest_vertex_dist = -1.0;
		Point ptRefer;
		ptRefer = new Point();

		for (int i = 0; i < pPolyLine.GetSegmentCount(); i++) {
			for (int j = 0; j < pPolyLine.GetPointCount(i); j++) {
				ptRefer = new Point();
				ptRefer.SetX(pPolyLine.GetX(i, j));
				ptRefer.SetY(pPolyLine.GetY(i, j));
				if (mathVertex(ptRef, ptRefer)) {
					nearest_vertex_segment_index = i;
					nearest_vertex_point_index = j;
				}
			}

		}

		return nearest_vertex;
	}

	public boolean mathVertex(Point pt1, Point pt2) {

		boolean result = false;
		double dist = pt1.GetDist(pt2);
		// Strict less-than keeps the earliest vertex on ties: distances 4, 2, 2 select the second
		// vertex.
		if (nearest_vertex_dist < 0 || dist < nearest_vertex_dist) {
			result = true;
			nearest_vertex_dist = dist;
			// This keeps a reference to the caller's point, so the search methods pass in a
			// new object for each vertex.
			nearest_vertex = pt2;
		}
		return result;
	}

}
