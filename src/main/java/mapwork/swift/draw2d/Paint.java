/*
 * Wraps a native drawing style that groups a pen, a brush, a font, a point style and a label
 * background. Each setter and getter pair stores or fetches one of these through the handle in
 * mNative. Setters pass the Java wrapper objects themselves to native code rather than their
 * handles, and getters return objects produced on the native side.
 */
package mapwork.swift.draw2d;

import mapwork.swift.system.NativeObject;

public class Paint extends NativeObject {
    private static native long initPaint();

    /**
     * Adopts an existing native handle instead of allocating a new paint.
     */
    private Paint(long nativeHandle){
        mNative = nativeHandle;
    }

    public Paint(){
        mNative = initPaint();
    }

    private static native void setPen(long handle,Pen pen);
    public void SetPen(Pen p){
        setPen(mNative,p);
    }

    private static native Pen getPen(long handle);
    public Pen GetPen(){
        return getPen(mNative);
    }

    private static native void setBrush(long handle,Brush brush);
    public void SetBrush(Brush b){
        setBrush(mNative,b);
    }

    private static native Brush getBrush(long handle);
    public Brush GetBrush(){
        return getBrush(mNative);
    }

    private static native void setFont(long handle,Font font);
    public void SetFont(Font f){
        setFont(mNative,f);
    }

    private static native Font getFont(long handle);
    public Font GetFont(){
        return getFont(mNative);
    }

    private static native void setPointStyle(long handle,PointStyle pointstyle);
    public void SetPointStyle(PointStyle ps){
        setPointStyle(mNative,ps);
    }

    private static native PointStyle getPointStyle(long handle);
    public PointStyle GetPointStyle(){
        return getPointStyle(mNative);
    }

    private static native void setLabelBackground(long handle,LabelBackground labelBackground);
    /**
     * Takes the base LabelBackground type, so either a RectBackground or a TwinRectLabelBackground
     * can be set.
     */
    public void SetLabelBackground(LabelBackground lb){
        setLabelBackground(mNative, lb);
    }

    private static native LabelBackground getLabelBackground(long handle);
    public LabelBackground GetLabelBackground(){
        return getLabelBackground(mNative);
    }
}
