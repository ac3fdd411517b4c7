/*
 * Shape over a native sphere defined by a center and a radius, with each Vec3 passed to native as
 * its underlying _v array.
 */
package mapwork.swift.swift3d;

public class Sphere extends Shape {

	public Sphere()
	{
		// Default sphere: center at the origin, radius 1.
		super(init(new double[]{0,0,0},1));
	}

	Sphere(long mNative)
	{
		super(mNative);
	}

	public Sphere(Vec3 center, double radius)
	{
		super(init(center._v, radius));
	}
	
	@Override
	public ShapeType GetShapeType() {
		return ShapeType.SPHERE;
	}
	
	/**
	 * Updates center and radius in one native call instead of two.
	 */
	public void Set(Vec3 center, double radius) {
		set(mNative, center._v, radius);
	}

	public Vec3 GetCenter() {
		double[] ret = getCenter(mNative);
		// A null array from native gives null, so callers must check before use.
		if(null != ret)
		{
			return new Vec3(ret[0], ret[1], ret[2]);
		}
		return null;
	}
	
	public void SetCenter(Vec3 center) {
		setCenter(mNative, center._v);
	}

	public double GetRadius() {
		return getRadius(mNative);
	}

	public void SetRadius(double radius) {
		setRadius(mNative, radius);
	}

	private static native long init(double[] center, double radius);	

	private static native void set(long mNative, double[] center, double radius);
	
	private static native double[] getCenter(long mNative);
	private static native void setCenter(long mNative, double[] center);

	private static native double getRadius(long mNative);
	private static native void setRadius(long mNative, double radius);	

}
