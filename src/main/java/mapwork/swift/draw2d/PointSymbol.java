/*
 * Base wrapper for one native point symbol, holding an x and y offset that can be set together or
 * separately through the handle in mNative. GetType answers Unknown here, and the enum lists the
 * other kinds.
 */
package mapwork.swift.draw2d;

import mapwork.swift.system.NativeObject;

public class PointSymbol extends NativeObject {
    public enum PointSymbolType{
		Unknown,
        Element,
        Bitmap,
        Font
    }
    
    public PointSymbolType GetType(){
		return PointSymbolType.Unknown;
    }

	private static native void setOffset(long handle,int offx,int offy);
    public void SetOffset(int offx,int offy){
        setOffset(mNative, offx, offy);
    }

	private static native int getOffX(long handle);
    public int GetOffX(){
        return getOffX(mNative);
    }

	private static native void setOffX(long handle, int offx);
    public void SetOffX(int offx){
        setOffX(mNative, offx);
    }

	private static native int getOffY(long handle);
    public int GetOffY(){
        return getOffY(mNative);
    }

	private static native void setOffY(long handle, int offy);
    public void SetOffY(int offy){
        setOffY(mNative, offy);
    }
}
