/*
 * Wraps a native ellipse element described by an integer width and height. The constructor creates
 * the native object, and every getter or setter forwards to it through the handle in mNative.
 */
package mapwork.swift.draw2d;

public class Elliptical extends Element {
    private static native long initElliptical(int inWidth, int inHeight);

    /**
     * Adopts an existing native handle rather than allocating a new ellipse.
     */
    private Elliptical(long nativeHandle){
        this.mNative = nativeHandle;
    }

    public Elliptical(int inWidth,int inHeight){
        mNative = initElliptical(inWidth, inHeight);
    }

    @Override
    public ElementType GetType() {
        return ElementType.Elliptial;
    }

    private static native int getWidth(long handle);

    public int GetWidth(){
        return getWidth(mNative);
    }

    private static native int getHeight(long handle);

    public int GetHeight(){
        return getHeight(mNative);
    }

    private static native void setWidth(long handle, int width);

    public void SetWidth(int inWidth){
        setWidth(mNative, inWidth);
    }

    private static native void setHeight(long handle, int height);

    public void SetHeight(int inHeight){
        setHeight(mNative, inHeight);
    }
}
