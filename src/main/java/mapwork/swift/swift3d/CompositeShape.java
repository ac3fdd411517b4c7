package mapwork.swift.swift3d;

/**
 * A native shape: a shape made of child shapes. Shape.fromNative wraps it by its native class name.
 */
public class CompositeShape extends Shape
{
	CompositeShape(long nat)
	{
		super(nat);
	}

	@Override
	public ShapeType GetShapeType()
	{
		// Fixed for the class, so it always matches the native composite that fromNative wrapped.
		return ShapeType.COMPOSITE_SHAPE;
	}
}
