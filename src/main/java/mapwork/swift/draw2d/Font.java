/*
 * Wraps a native font chosen by name, and reads or writes its color, size and underline flag
 * through the handle in mNative.
 */
package mapwork.swift.draw2d;

import mapwork.swift.system.NativeObject;

public class Font extends NativeObject {
	private static native long initFont(String name);
	private Font(long nativeHandle){
	    mNative = nativeHandle;
    }
	public Font(String name){
        mNative = initFont(name);
    }

	private static native String getName(long handle);
    public String GetName(){
        return getName(mNative);
    }

	private static native void setColor(long handle,int color);
    public void SetColor(int color){
        setColor(mNative,color);
    }

    private static native int getColor(long handle);
    public int GetColor(){
        return getColor(mNative);
    }

	private static native void setSize(long handle,int size);
    public void SetSize(int size){
        setSize(mNative,size);
    }

    private static native int getSize(long handle);
    public int GetSize(){
        return getSize(mNative);
    }

	private static native void setUnderLine(long handle,int underline);
    /**
     * The flag crosses to native code as 1 for true and 0 for false, and a null Boolean throws
     * NullPointerException when it is unboxed.
     */
    public void SetUnderLine(Boolean underline){
        int und = (underline)?(1):(0);
        setUnderLine(mNative,und);
    }

	private static native int getUnderLine(long handle);
    public Boolean GetUnderLine(){
        // Only a native value of exactly 1 counts as underlined, so 0 or any other number yields
        // false.
        return (getUnderLine(mNative) == 1)?true:false;
    }
}
