/*
 * Base spatial filter; zero in mNative means no native filter is attached.
 */
package mapwork.swift.system;

public class SpatialFilter extends NativeObject{
	protected SpatialFilter()
	{
		mNative = 0;
	}
}
