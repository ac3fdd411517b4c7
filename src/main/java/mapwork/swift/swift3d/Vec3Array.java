/*
 * Java handle to a native array of three-component vectors, the type TriangleMesh hands out;
 * values pass in and out through a Vec3's _v array.
 */
package mapwork.swift.swift3d;

import mapwork.swift.system.NativeObject;

public class Vec3Array extends NativeObject
{
	public Vec3Array()
	{
		mNative = initNative();
	}
	
	/**
	 * Wraps an existing native handle without creating a new native array.
	 */
	Vec3Array(long nat)
	{
		mNative = nat;
	}
	
	private static native long initNative();
	
	public int size()
	{
		return sizeNative(mNative);
	}
	
	/**
	 * Allocates a fresh Vec3 and returns null when the native read reports failure.
	 */
	public Vec3 get(int i)
	{
		Vec3 v = new Vec3();
		if(getNative(mNative, i, v._v))
		{
			return v;
		}
		return null;
	}
	
	/**
	 * Fills the given Vec3 instead of allocating one, returning the native success flag.
	 */
	public boolean get(int i, Vec3 v)
	{
		return getNative(mNative, i, v._v);
	}	
	
	public boolean set(int i, Vec3 v)
	{
		return setNative(mNative, i, v._v);
	}
	
	public void add(Vec3 v)
	{
		addNative(mNative, v._v);
	}
	
	public void ReserveArray(int n)
	{
		reserveArrayNative(mNative, n);
	}	
	
	/**
	 * Resize sets the element count; reserve only takes the count, and neither moves data through
	 * Java.
	 */
	public void ResizeArray(int n)
	{
		resizeArrayNative(mNative, n);
	}
	
	private static native int sizeNative(long nat);
	private static native boolean getNative(long nat, int i, double[] out);
	private static native boolean setNative(long nat, int i, double[] _v);
	private static native void addNative(long nat, double[] v);
	private static native void reserveArrayNative(long nat, int n);
	private static native void resizeArrayNative(long nat, int n);
}
