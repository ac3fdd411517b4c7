/*
 * Java wrapper for a native triangle-mesh shape whose vertex and index arrays live on the native
 * side and are reached through the mNative handle.
 */
package mapwork.swift.swift3d;

public class TriangleMesh extends Shape 
{
	public TriangleMesh()
	{
		super(init());
	}
	
	TriangleMesh(long nat)
	{
		super(nat);
	}
	
	private static native long init();

	@Override
	public ShapeType GetShapeType() 
	{
		return ShapeType.TRIANGLE_MESH;
	}
	
	/**
	 * A native handle of 0 means no array and gives null. Otherwise it returns a new wrapper
	 * around the native array itself, not a copy.
	 */
	public Vec3Array GetVertices()
	{
		long nat = getVertices(mNative);
		if(nat != 0)
		{
			return new Vec3Array(nat);
		}
		
		return null;
	}
	/**
	 * Only the array's native handle is passed, so a null argument throws NullPointerException.
	 */
	public void SetVertices(Vec3Array vertices)
	{
		setVertices(mNative, vertices.GetNative());
	}
	public IntArray GetIndices()
	{
		long nat = getIndices(mNative);
		if(nat != 0)
		{
			return new IntArray(nat);
		}
		
		return null;
	}
	
	public void SetIndices(IntArray indices)
	{
		setIndices(mNative, indices.GetNative());
	}
	
	private static native long getVertices(long nat);
	private static native void setVertices(long nat, long arrayhandle);
	private static native long getIndices(long nat);
	private static native void setIndices(long nat, long arrayhandle);
	
}
