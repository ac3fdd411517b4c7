/*
 * Wraps a native filter built from a point geometry and a distance, both passed unchanged.
 */
package mapwork.swift.system;

import mapwork.swift.geometry.Geometry;

public class SpatialFilterNear extends SpatialFilterSimple
{
	public SpatialFilterNear(Geometry point, double distance)
	{
		mNative = ini(point, distance);
	}
	
	private static native long ini(Geometry point, double distance);
};
