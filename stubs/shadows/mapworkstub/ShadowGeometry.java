/*
 * Stand-in for the native side of mapwork.swift.geometry.Geometry (libSwiftJni, absent):
 * containment, intersects test and intersection points (see Geo). Used only under Robolectric.
 */
package mapworkstub;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import mapwork.swift.geometry.Geometry;
import mapwork.swift.geometry.GeometryCollection;

@Implements(Geometry.class)
public class ShadowGeometry {
	@Implementation
	protected static int isContain(Geometry pSrcGeometry, Geometry pDestGeometry) {
		return pSrcGeometry != null && pDestGeometry != null && Geo.contains(pSrcGeometry, pDestGeometry) ? 1 : 0;
	}

	@Implementation
	protected static GeometryCollection intersection(Geometry pSrcGeometry, Geometry pSrcGeometry1) {
		return pSrcGeometry == null || pSrcGeometry1 == null ? null : Geo.intersection(pSrcGeometry, pSrcGeometry1);
	}
}
