/*
 * Java handle for a native height-field shape: a grid of heights indexed by column and row,
 * starting at an origin and spaced by X and Y intervals. Each accessor forwards this shape's
 * native handle to a JNI call. Allocate sets the grid size, and the origin crosses the boundary
 * through the double array held by Vec3.
 */
package mapwork.swift.swift3d;

public class HeightField extends Shape {

	public HeightField() { super(init()); }
	
	HeightField(long nativeRef)
	{
		super(nativeRef);
	}
	
	@Override
	public ShapeType GetShapeType() { return ShapeType.HEIGHT_FIELD; }
	
	/**
	 * Sets the grid size that the column and row indices of GetHeight and SetHeight refer to.
	 */
	public void Allocate(int numColumn, int numRows)
	{
		allocate(mNative, numColumn, numRows);
	}
	
	public int GetNumColumns()
	{
		return getNumColumns(mNative);
	}
	
	public int GetNumRows()
	{
		return getNumRows(mNative);
	}
	
	public Vec3 GetOrigin()
	{
		Vec3 ret = new Vec3();
		// The native call writes the origin into the backing array of a newly made Vec3, so each
		// call returns a fresh vector.
		getOrigin(mNative, ret._v);
		return ret;
	}
	
	public void SetOrigin(Vec3 origin)
	{
		setOrigin(mNative, origin._v);
	}
	
	public float GetXInterval()
	{
		return getXInterval(mNative);
	}
	
	public void SetXInterval(float dx)
	{
		setXInterval(mNative, dx);
	}
	
	public float GetYInterval()
	{
		return getYInterval(mNative);
	}
	
	public void SetYInterval(float dy)
	{
		setYInterval(mNative, dy);
	}
	
	/**
	 * Takes the column index first and then the row, in the same order as the arguments to
	 * Allocate.
	 */
	public float GetHeight(int c, int r)
	{
		return getHeight(mNative, c, r);
	}
	
	public void SetHeight(int c, int r, float height)
	{
		setHeight(mNative, c, r, height);
	}	
	
	private static native long	init();
	private static native void	allocate(long native_ref, int numColumn, int numRows);
	private static native int	getNumColumns(long native_ref);
	private static native int	getNumRows(long native_ref);
	private static native void	getOrigin(long native_ref, double[] origin);
	private static native void	setOrigin(long native_ref, double[] origin);
	private static native float	getXInterval(long native_ref);
	private static native void	setXInterval(long native_ref, float dx);
	private static native float	getYInterval(long native_ref);
	private static native void	setYInterval(long native_ref, float dy);
	private static native float	getHeight(long native_ref, int c, int r);
	private static native void	setHeight(long native_ref, int c, int r, float h);	

}
