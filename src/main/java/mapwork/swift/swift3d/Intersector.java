/*
 * Base wrapper for a native intersector whose handle comes from subclasses. It resets native
 * state, reports whether intersections are held, and passes the coordinate frame across JNI as the
 * enum's ordinal.
 */
package mapwork.swift.swift3d;

import mapwork.swift.system.NativeObject;

public class Intersector extends NativeObject {

	public enum CoordinateFrame
	{
		WINDOW,
	    PROJECTION,
	    VIEW,
	    MODEL
	}
	
	Intersector(long nativeHandle)
	{
		mNative = nativeHandle;
	}
	
	
    private static native void reset(long nativeHandler);
    private static native void setCoordinateFrame(long nativeHandler, int coordinateFrame);
    private static native int getCoordinateFrame(long nativeHandler);
    private static native boolean containsIntersections(long nativeHandler);
	
	
	public void Reset()
	{
		reset(mNative);
	}
	
	public void SetCoordinateFrame(CoordinateFrame coordFrame)
	{
		setCoordinateFrame(mNative, coordFrame.ordinal());
	}
	
	public CoordinateFrame getCoordinateFrame()
	{
		// The native int is turned back into an enum by ordinal, so 0 gives WINDOW and 3 gives
		// MODEL; a value outside 0..3 throws ArrayIndexOutOfBoundsException.
		return CoordinateFrame.values()[getCoordinateFrame(mNative)];
	}
	
	public boolean IsContainsIntersections()
	{
		return containsIntersections(mNative);
	}
}
