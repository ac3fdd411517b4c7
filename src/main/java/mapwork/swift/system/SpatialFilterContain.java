/*
 * Native filter built from a polygon; bIsInside is passed as 1 or 0, and a null value fails when
 * unboxed.
 */
package mapwork.swift.system;

import mapwork.swift.geometry.Geometry;

public class SpatialFilterContain extends SpatialFilterSimple
{
	public SpatialFilterContain(Geometry polygon, Boolean bIsInside)
	{
		mNative = ini(polygon, bIsInside?1:0);
	}
	
	private static native long ini(Geometry polygon, int bIsInside);
};
