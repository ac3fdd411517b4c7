/*
 * Wraps a native pen with a style, a width and a color, and passes styles to native code as enum
 * ordinals.
 */
package mapwork.swift.draw2d;

import mapwork.swift.system.NativeObject;

public class Pen extends NativeObject {
	private static native long initPen(int style,int width,int color);
	private Pen(long nativeHandle){
	    mNative = nativeHandle;
    }
	public Pen(Style style,int width,int color){
        mNative = initPen(style.ordinal(),width,color);
    }

    /**
     * Native code sees these constants by position, so reordering or inserting constants changes
     * which style each number means.
     */
    public enum Style{
        NotStyle,
        SolidStyle,
        DashStyle,
        SolidRoadStyle,
        StyleCount
    }

	private static native int getStyle(long handle);
    public Style GetStyle(){
        // Maps the native number back by ordinal, and a number outside 0 to 4 throws
        // ArrayIndexOutOfBoundsException.
        return Style.values()[getStyle(mNative)];
    }

	private static native void setStyle(long handle,int style);
    public void SetStyle(Style style){
        setStyle(mNative,style.ordinal());
    }

	private static native void setWidth(long handle,int width);
    public void SetWidth(int width){
        setWidth(mNative,width);
    }

	private static native int getWidth(long handle);
    public int GetWidth(){
        return getWidth(mNative);
    }

	private static native void setColor(long handle,int color);
    public void SetColor(int color){
        setColor(mNative,color);
    }

	private static native int getColor(long handle);
    public int GetColor(){
        return getColor(mNative);
    }
}
