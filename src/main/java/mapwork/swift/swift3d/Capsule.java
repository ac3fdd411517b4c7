package mapwork.swift.swift3d;

/**
 * A native shape: a capsule. Shape.fromNative wraps it by its native class name.
 */
public class Capsule extends Shape
{
	Capsule(long nat)
	{
		super(nat);
	}

	@Override
	public ShapeType GetShapeType()
	{
		// Fixed for the class, so it always matches the native capsule that fromNative wrapped.
		return ShapeType.CAPSULE;
	}
}
