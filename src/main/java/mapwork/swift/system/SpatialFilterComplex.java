/*
 * Native filter combining A and B; bInterSect is passed as 1 or 0, and a null value fails when
 * unboxed.
 */
package mapwork.swift.system;

public class SpatialFilterComplex extends SpatialFilter
{
	public SpatialFilterComplex(SpatialFilter A, SpatialFilter B, Boolean bInterSect)
	{
		mNative = ini(A, B, bInterSect?1:0);
	}
	
	private static native long ini(SpatialFilter A, SpatialFilter B, int bInterSect);
};
