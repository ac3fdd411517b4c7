package mapwork.swift.swift3d;

/**
 * An axis-aligned bounding box as Node.ComputeBoundingBox gives it: minimum and maximum corners.
 */
public class BoundingBox
{
	/**
	 * Corners are stored as given; nothing checks that min lies below max.
	 */
	private final Vec3 mMin;
	private final Vec3 mMax;

	public BoundingBox(Vec3 min, Vec3 max)
	{
		mMin = min;
		mMax = max;
	}
}
