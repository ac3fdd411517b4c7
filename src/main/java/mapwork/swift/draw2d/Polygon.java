/*
 * Line subclass that creates its own native polygon handle and reports ElementType.Polygon.
 */
package mapwork.swift.draw2d;

public class Polygon extends Line
{
	private native static	long initPolygon();

	
	// Constructor
	private Polygon(long mn)
	{
		mNative = mn;
	}
	
	public Polygon()
	{
		mNative = initPolygon();
	}
	
	@Override
	public ElementType GetType()
	{
		return ElementType.Polygon;
	}
}
