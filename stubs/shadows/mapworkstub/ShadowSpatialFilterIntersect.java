/*
 * Stand-in for the native side of mapwork.swift.system.SpatialFilterIntersect (libSwiftJni,
 * absent): features that meet the geometry (a rectangle, polygon or line). Used only under
 * Robolectric.
 */
package mapworkstub;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import mapwork.swift.geometry.Geometry;
import mapwork.swift.system.SpatialFilterIntersect;

@Implements(SpatialFilterIntersect.class)
public class ShadowSpatialFilterIntersect {
	@Implementation
	protected static long ini(Geometry polygon) {
		synchronized (Engine.LOCK) {
			return Engine.handle(new Engine.Filter(polygon, 0, false));
		}
	}
}
