package mapwork.swift.swift3d;

/**
 * A native shape: a cone. Shape.fromNative wraps it by its native class name.
 */
public class Cone extends Shape
{
	Cone(long nat)
	{
		super(nat);
	}

	@Override
	public ShapeType GetShapeType()
	{
		// Fixed for the class, so it always matches the native cone that fromNative wrapped.
		return ShapeType.CONE;
	}
}
