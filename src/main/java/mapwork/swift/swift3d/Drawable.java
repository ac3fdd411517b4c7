/*
 * Base wrapper for native drawables. fromNative_2 turns a raw handle into the matching Java
 * subclass by its native class name. GetShape and SetShape move a shape handle across the native
 * boundary, with 0 standing for null in both directions.
 */
package mapwork.swift.swift3d;

public class Drawable extends Node
{
	static Node fromNative(long lNative) 
	{
		return fromNative_2(lNative);
	}
	
	Drawable() 
	{
		super(init());
	}
	
	Drawable(long lNative) 
	{
		super(lNative);
	}
	
	static Drawable fromNative_2(long lNative) 
	{
		// A 0 handle returns null before Util.className is called. A class name other than the
		// three checked below also returns null.
		if (0==lNative)
			return null;
		
		String type = Util.className(lNative);
		if(type.equals("Geometry"))
		{
			return new Geometry(lNative);
		}
		if(type.equals("ShapeDrawable"))
		{
			return new ShapeDrawable(lNative);
		}
		if(type.equals("Text"))
		{
			return new Text(lNative);
		}
		return null;
	}
	
	public NodeType GetNodeType() 
	{
		return NodeType.DRAWABLE;
	}
	
	public Shape GetShape() 
	{
		long result = getShape(mNative);
		return (result!=0) ? Shape.fromNative(result) : null;
	}
	
	public void SetShape(Shape shape) 
	{	
		setShape(mNative, (shape!=null) ? shape.GetNative() : 0);
	}
	
	private static native long init();
	private static native long getShape(long lNative);
	private static native void setShape(long lNative, long lShape);
}
