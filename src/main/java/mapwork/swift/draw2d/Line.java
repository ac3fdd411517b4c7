/*
 * Wraps a native polyline built by appending integer points one at a time. The points are read
 * back by count and index through the handle in mNative.
 */
package mapwork.swift.draw2d;

public class Line extends Element {
    private static native long initLine();
    private static native void addPoint(long handle,int x,int y);

    private Line(long nativeObject){
        mNative = nativeObject;
    }

    public Line(){
        mNative = initLine();
    }

    @Override
    public ElementType GetType() {
        return ElementType.Line;
    }

    /**
     * Each point is appended after the existing ones, so the stored order is the order of calls.
     */
    public void AddPoint(int x,int y){
        addPoint(mNative, x, y);
    }

    private static native int getPointCount(long handle);
    public int GetPointCount(){
            return getPointCount(mNative);
        }

    private static native int getx(long handle,int index);
    /**
     * X and Y are fetched by separate native calls with the same index, one call per coordinate.
     */
    public int GetX(int index){
        return getx(mNative,index);
    }

    private static native int gety(long handle,int index);
    public int GetY(int index){
        return gety(mNative,index);
    }
}
