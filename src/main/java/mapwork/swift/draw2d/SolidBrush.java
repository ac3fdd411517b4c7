/*
 * Brush that paints one ARGB color held natively and reports Style.SolidStyle; GetColor and
 * SetColor work through mNative.
 */
package mapwork.swift.draw2d;

public class SolidBrush extends Brush
{
	private native static long 	initSolidBrush(int color);
	private native static int	getColor(long ptrThis);
	private native static	void	setColor(long ptrThis, int color);


	// Constructor
	private SolidBrush(long mn, int color)
	{
		mNative = mn;
		return;
	}

	public SolidBrush()
	{
		// 0xFF000000 is opaque black in ARGB, the color used when none is given.
		mNative = initSolidBrush(0xFF000000);
	}
	
	public SolidBrush(int color)
	{
		mNative = initSolidBrush(color);
	}
	
	@Override
	public Style GetStyle()
	{
		return Style.SolidStyle;
	}

	public int GetColor()
	{
		return getColor(mNative);
	}
	
	public void SetColor(int color)
	{
		setColor(mNative, color);
	}
}
