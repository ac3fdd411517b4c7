/*
 * Creates a native point-symbol bitmap from an image file path and keeps its handle in mNative,
 * and GetBitmapSourceType reports File.
 */
package mapwork.swift.draw2d;

import android.graphics.Color;

public class PointSymbolBitmapFile extends PointSymbolBitmap
{
	private native static long 	initPointSymbolBitmapFile(String filePath);
	private native static long 	initPointSymbolBitmapFileAlpha(String filePath, int red, int green, int blue);


	// Constructor
	private PointSymbolBitmapFile(long mn)
	{
		mNative = mn;
		return;
	}

	public PointSymbolBitmapFile(String filePath)
	{
		mNative = initPointSymbolBitmapFile(filePath);
		return;
	}
	public PointSymbolBitmapFile(String filePath, int color)
	{
		// Only red, green and blue are passed, so the color's alpha byte is dropped: 0x80FF0000
		// becomes 255, 0, 0.
		mNative = initPointSymbolBitmapFileAlpha(filePath, Color.red(color), Color.green(color), Color.blue(color));
		return;
	}

	public PointSymbolBitmapSourceType GetBitmapSourceType()
	{
		return PointSymbolBitmapSourceType.File;
	}
}
