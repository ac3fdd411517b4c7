package mapwork.swift.swift3d;

/**
 * A bounding sphere as Node.ComputeBound gives it: centre and radius.
 */
public class BoundingSphere
{
	private final Vec3 mCenter;
	private final double mRadius;

	/**
	 * Stored as given; center() returns this same Vec3 object.
	 */
	public BoundingSphere(Vec3 center, double radius)
	{
		mCenter = center;
		mRadius = radius;
	}

	public Vec3 center()
	{
		return mCenter;
	}

	public double radius()
	{
		return mRadius;
	}
}
