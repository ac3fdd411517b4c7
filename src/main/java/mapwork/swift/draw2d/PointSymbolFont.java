/*
 * Point symbol built from a Font and an int value, both handed to the native initializer; GetFont
 * reads the font back through the stored handle.
 */
package mapwork.swift.draw2d;

public class PointSymbolFont extends PointSymbol
{
	private native static long 	initPointSymbolFont(Font font, int value);
	private native static Font	getFont(long ptrThis);
	
	
	// Constructor
	private PointSymbolFont(long mn)
	{
		mNative = mn;
		return;
	}

	
	public PointSymbolFont(Font font, int value)
	{
		mNative = initPointSymbolFont(font, value);;
	}
	
	@Override
	public PointSymbolType GetType()
	{
		return PointSymbolType.Font;
	}
	
	public Font GetFont()
	{
		return getFont(mNative);
	}
}
