/*
 * Point symbol drawn from an Element, whose line color, fill color, line width and color lock live
 * natively. Each accessor passes mNative to a matching static native method, so a constructor must
 * set mNative before any call.
 */
package mapwork.swift.draw2d;

public class PointSymbolElement extends PointSymbol
{
	private native static long 	initPointSymbolElement();
	private native static	void	setElement(long ptrThis, Element element);
	private native static Element	getElement(long ptrThis);
	private native static	void	setLineColor(long ptrThis, int color);
	private native static int		getLineColor(long ptrThis);
	private native static	void	setFillColor(long ptrThis, int color);
	private native static int		getFillColor(long ptrThis);
	private native static	void	setLineWidth(long ptrThis, int width);
	private native static int		getLineWidth(long ptrThis);
	private native static	void	setColorLock(long ptrThis, int lock);
	private native static int		getColorLock(long ptrThis);

	// Constructor
	private PointSymbolElement(long mn)
	{
		// Adopts an already created native handle instead of calling initPointSymbolElement.
		mNative = mn;
		return;
	}

	public PointSymbolElement()
	{
		mNative = initPointSymbolElement();
	}
	
	@Override
	public PointSymbolType GetType()
	{
		return PointSymbolType.Element;
	}
	
	public void SetElement(Element element)
	{
		setElement(mNative, element);
	}
	
	public Element GetElement()
	{
		return getElement(mNative);
	}

	public void SetLineColor(int color)
	{
		setLineColor(mNative, color);
	}
	
	public int GetLineColor()
	{
		return getLineColor(mNative);
	}

	public void SetFillColor(int color)
	{
		setFillColor(mNative, color);
	}
	
	public int GetFillColor()
	{
		return getFillColor(mNative);
	}
	
	public void SetLineWidth(int width)
	{
		setLineWidth(mNative, width);
	}
	
	public int GetLineWidth()
	{
		return getLineWidth(mNative);
	}

	
	public void SetColorLock(Boolean lock)
	{
		// Comparing with true unboxes the Boolean, so a null lock throws NullPointerException;
		// true is sent as 1, false as 0.
		int val = (lock == true) ? 1 : 0;
		setColorLock(mNative, val);
	}
	
	public Boolean GetColorLock()
	{
		// Only a native value of exactly 1 reads as locked; 0 or any other value gives false.
		if (1 == getColorLock(mNative))
		{
			return true;
		}
		
		return false;
	}
}
