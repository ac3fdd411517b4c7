package mapwork.swift.swift3d;

/**
 * A native shape: an axis-aligned box. Shape.fromNative wraps it by its native class name.
 */
public class Box extends Shape
{
	/**
	 * Package-private: wraps a native handle that the package already holds.
	 */
	Box(long nat)
	{
		super(nat);
	}

	@Override
	public ShapeType GetShapeType()
	{
		// Fixed for the class, so it always matches the native class that fromNative wrapped.
		return ShapeType.BOX;
	}
}
