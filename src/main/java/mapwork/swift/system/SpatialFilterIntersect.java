/*
 * Wraps a native filter created from the given polygon geometry.
 */
package mapwork.swift.system;

import mapwork.swift.geometry.Geometry;

public class SpatialFilterIntersect extends SpatialFilterSimple
{
	public SpatialFilterIntersect(Geometry polygon)
	{
		mNative = ini(polygon);
	}
	
	private static native long ini(Geometry polygon);
};
