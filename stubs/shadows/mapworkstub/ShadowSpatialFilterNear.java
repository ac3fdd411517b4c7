/*
 * Stand-in for the native side of mapwork.swift.system.SpatialFilterNear (libSwiftJni, absent):
 * features within the distance of the geometry. Used only under Robolectric.
 */
package mapworkstub;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import mapwork.swift.geometry.Geometry;
import mapwork.swift.system.SpatialFilterNear;

@Implements(SpatialFilterNear.class)
public class ShadowSpatialFilterNear {
	@Implementation
	protected static long ini(Geometry point, double distance) {
		synchronized (Engine.LOCK) {
			return Engine.handle(new Engine.Filter(point, distance, true));
		}
	}
}
