/*
 * Drawable built around a Shape handle that converts its color between Android packed ARGB ints
 * and the native four-double RGBA array in 0 to 1.
 */
package mapwork.swift.swift3d;

import android.graphics.Color;

public class ShapeDrawable extends Drawable {

	public ShapeDrawable(Shape shape) {
		super(init(shape.GetNative()));
	}

	ShapeDrawable(long mNative) {
		super(mNative);
	}
	@Override
	public Node.NodeType GetNodeType() {
		return Node.NodeType.SHAPE_DRAWABLE;
	}
	

	public int GetColor() {
		double[] result = getColor(mNative);
		if(null != result) 
		{
			// a r g b
			float[] fResult = {(float)result[3]*255, (float)result[0]*255, (float)result[1]*255, (float)result[2]*255};
			// Native order r,g,b,a becomes a,r,g,b; the casts truncate, so 0.5 * 255 = 127.5 gives
			// 127.
			return Color.argb((int)fResult[0], (int)fResult[1], (int)fResult[2], (int)fResult[3]);
		}
		// A null array from native reads as opaque white.
		return Color.WHITE;
	}
	public void SetColor(int color) {
		// Example: 0x80FF0000 becomes {1.0, 0, 0, 128/255 ≈ 0.502}.
		double[] fcolor = { Color.red(color), Color.green(color), Color.blue(color), Color.alpha(color)};
		fcolor[0] = fcolor[0] / 255;
		fcolor[1] = fcolor[1] / 255;
		fcolor[2] = fcolor[2] / 255;
		fcolor[3] = fcolor[3] / 255;
		setColor(mNative, fcolor);
	}
	
	

	private static native double[] getColor(long nativeHandle);
	private static native void setColor(long nativeHandle, double[] color);

	private static native long init(long shape);
	
}
