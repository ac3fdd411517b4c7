/*
 * Wraps an existing native font handle by storing it in mNative.
 */
package mapwork.swift.swift3d;

import mapwork.swift.system.NativeObject;

public class Font extends NativeObject
{
	public Font(long lNative) 
	{	
		mNative = lNative;
	}
}
