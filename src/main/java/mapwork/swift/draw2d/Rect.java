/*
 * Rectangle element whose four edges are kept only in native memory, with no Java fields. The
 * constructor hands all four to initRect, and each getter or setter reads or writes one edge
 * through mNative, so a setter's change shows in the next getter call.
 */
package mapwork.swift.draw2d;

public class Rect extends Element
{
	private native static long 	initRect(int left, int top, int right, int bottom);
	private native static int	getLeft(long ptrThis);
	private native static int	getTop(long ptrThis);
	private native static int	getRight(long ptrThis);
	private native static int	getBottom(long ptrThis);
	private native static	void	setLeft(long ptrThis, int left);
	private native static	void	setTop(long ptrThis, int top);
	private native static	void	setRight(long ptrThis, int right);
	private native static	void	setBottom(long ptrThis, int bottom);
	// Constructor
	private Rect(long mn)
	{
		mNative = mn;
	}

	/**
	 * The edges go to native code exactly as given; nothing here orders them, so left may exceed
	 * right or top exceed bottom.
	 */
	public Rect(int left, int top, int right, int bottom)
	{
		mNative = initRect(left, top, right, bottom);
	}

	@Override
	public ElementType GetType()
	{
		return ElementType.Rect;
	}
	
	public int GetLeft()
	{
		return getLeft(mNative);
	}
	
	public int GetTop()
	{
		return getTop(mNative);
	}
	
	public int GetRight()
	{
		return getRight(mNative);
	}
	
	public int GetBottom()
	{
		return getBottom(mNative);
	}

	public void SetLeft(int left)
	{
		setLeft(mNative, left);
	}
	
	public void SetTop(int top)
	{
		setTop(mNative, top);
	}
	
	public void SetRight(int right)
	{
		setRight(mNative, right);
	}
	
	public void SetBottom(int bottom)
	{
		setBottom(mNative, bottom);
	}
}
