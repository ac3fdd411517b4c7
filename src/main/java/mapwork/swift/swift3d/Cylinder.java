package mapwork.swift.swift3d;

/**
 * A native shape: a cylinder. Shape.fromNative wraps it by its native class name.
 */
public class Cylinder extends Shape
{
	Cylinder(long nat)
	{
		super(nat);
	}

	@Override
	public ShapeType GetShapeType()
	{
		// Fixed for the class, so it always matches the native cylinder that fromNative wrapped.
		return ShapeType.CYLINDER;
	}
}
