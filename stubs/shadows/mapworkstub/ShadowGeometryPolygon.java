/*
 * Stand-in for the native side of mapwork.swift.geometry.Polygon (libSwiftJni, absent): area and
 * ring centre. Used only under Robolectric.
 */
package mapworkstub;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import mapwork.swift.geometry.Point;
import mapwork.swift.geometry.Polygon;

@Implements(Polygon.class)
public class ShadowGeometryPolygon {
	@Implementation
	protected static double area(Polygon polygon) {
		return polygon == null ? 0 : Geo.area(polygon);
	}

	@Implementation
	protected static Point center(Polygon polygon, int segment) {
		return polygon == null ? null : Geo.center(polygon, segment);
	}
}
