/*
 * Stand-in for the native side of mapwork.swift.geometry.Point (libSwiftJni, absent): distance and
 * nearest point from a point to a geometry, and point-on-segment. Used only under Robolectric.
 */
package mapworkstub;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import mapwork.swift.geometry.Geometry;
import mapwork.swift.geometry.Point;

@Implements(Point.class)
public class ShadowGeometryPoint {
	@Implementation
	protected static double getPointMinDist(double x, double y, Geometry obj) {
		return obj == null ? 0 : Geo.distance(obj, x, y);
	}

	@Implementation
	protected static Point getPointMinDistPoint(double x, double y, Geometry obj) {
		double[] n = obj == null ? null : Geo.nearest(obj, x, y);
		return n == null ? null : new Point(n[0], n[1]);
	}
}
