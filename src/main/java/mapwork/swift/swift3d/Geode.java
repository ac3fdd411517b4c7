/*
 * Group subclass whose drawable list lives in native code. Each method passes the geode handle and
 * a drawable handle or index to a native call and returns that call's result. GetDrawable rebuilds
 * a Java wrapper through Drawable.fromNative_2 on every call. Two reads of one index therefore
 * yield distinct objects, and the result is null for a 0 handle or an unrecognized class.
 */
package mapwork.swift.swift3d;

public class Geode extends Group
{
	public Geode()
	{
		super(init());
	}
	
	Geode(long lNative)
	{
		super(lNative);
	}
	
	public NodeType GetNodeType()
	{
		return NodeType.GEODE;
	}
	
	/**
	 * drawable must be non-null, since GetNative is called on it. The same holds for every method
	 * here that takes a Drawable.
	 */
	public void AddDrawable(Drawable drawable)
	{
		addDrawable(mNative, drawable.GetNative());
	}
	
	public boolean RemoveDrawable(Drawable drawable)
	{
		return removeDrawable(mNative, drawable.GetNative());
	}
	
	/**
	 * first and num go to removeDrawables unchanged, and its boolean is returned as is.
	 */
	public boolean RemoveDrawables(int first, int num)
	{
		return removeDrawables(mNative, first, num);
	}
	
	/**
	 * Both original and replace must be non-null, because both handles are read before the native
	 * call.
	 */
	public boolean ReplaceDrawable(Drawable original, Drawable replace)
	{
		return replaceDrawable(mNative, original.GetNative(), replace.GetNative());
	}
	
	public boolean SetDrawable(int index, Drawable drawable)
	{
		return setDrawable(mNative, index, drawable.GetNative());
	}
	
	public int GetNumDrawables()
	{
		return getNumDrawables(mNative);
	}
	
	/**
	 * Building through fromNative_2 means a Geometry, ShapeDrawable or Text comes back as that
	 * subclass. Any other native type becomes null.
	 */
	public Drawable GetDrawable(int index)
	{
		return Drawable.fromNative_2(getDrawable(mNative, index));
	}
	
	public boolean ContainsDrawable(Drawable drawable)
	{
		return containsDrawable(mNative, drawable.GetNative());
	}
	
	private static native long init();
	private static native void addDrawable(long lGeode, long lDrawable);
	private static native boolean removeDrawable(long lGeode, long lDrawable);
	private static native boolean removeDrawables(long lGeode, int i, int iNum);
	private static native boolean replaceDrawable(long lGeode, long lSrc, long lDst);
	private static native boolean setDrawable(long lGeode, int index, long lDrawable);
	private static native int getNumDrawables(long lGeode);
	private static native long getDrawable(long lGeode, int i);
	private static native boolean containsDrawable(long lGeode, long lDrawable);
}
