/*
 * Wraps a native point element with integer coordinates that can be set together or one at a time
 * through the handle in mNative.
 */
package mapwork.swift.draw2d;

public class Point extends Element {
    private static native long initPoint(int x,int y);
    private static native void set(long handle,int x, int y);

    /**
     * Adopts an existing native handle rather than allocating a new point.
     */
    private Point(long nativeHandle){
        mNative = nativeHandle;
    }

    public Point(int x,int y){
        mNative = initPoint(x, y);
    }

    @Override
    public ElementType GetType() {
        return ElementType.Point;
    }

    /**
     * Sets both coordinates in a single native call, instead of separate SetX and SetY calls.
     */
    public void Set(int x,int y){
        set(mNative, x, y);
    }

    private static native void setx(long handle,int x);
    private static native void sety(long handle,int y);
    private static native int getx(long handle);
    private static native int gety(long handle);

    public void SetX(int x){
        setx(mNative, x);
    }

    public void SetY(int y){
        sety(mNative, y);
    }

    public int GetX(){
        return getx(mNative);
    }

    public int GetY(){
        return gety(mNative);
    }
}
