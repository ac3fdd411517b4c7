/*
 * Feature layer built from a FeatureDataSet and an optional Parameters object, both handed to
 * native init by handle when the layer is constructed. Parameters is its own native object whose
 * getters and setters forward straight to static natives. Colors cross the boundary as four floats
 * r,g,b,a in 0 to 1, converted from and to Android packed ARGB ints on the Java side.
 */
package mapwork.swift.swift3d;

import android.graphics.Color;

import mapwork.swift.system.FeatureDataSet;
import mapwork.swift.system.NativeObject;

public class ShapeLayer3D extends FeatureLayer3D {

	ShapeLayer3D(long mNative) {
		super(mNative);
	}
	
	public ShapeLayer3D(FeatureDataSet fds, Parameters parameters)
	{
		// A null parameters passes handle 0 to native init; a null fds throws NullPointerException
		// before any native call.
		super(init(fds.GetNative(), parameters == null ? 0 : parameters.GetNative()));
	}
	
	@Override
	public NodeType GetNodeType() {
		return NodeType.SHPLAYER;
	}
	
	/**
	 * Holds the layer's display settings in a separate native object created by initParameters.
	 */
	public static class Parameters extends NativeObject
	{
		public Parameters()
		{
			mNative = initParameters();
		}			
		
		/**
		 * The native boolean is boxed, so the result is never null.
		 */
		public Boolean GetLoadSuccess() {
			return getLoadSuccess(mNative);
		}
		/**
		 * The Boolean is unboxed for the native call, so null throws NullPointerException.
		 */
		public void SetDisplayFillPolygon(Boolean display) {
			setDisplayFillPolygon(mNative, display);
		}
		public Boolean GetDisplayFillPolygon() {
			return getDisplayFillPolygon(mNative);
		}
		public void SetDisplayPolygonOutline(Boolean display) {
			setDisplayPolygonOutline(mNative, display);
		}
		public Boolean GetDisplayPolygonOutline() {
			return getDisplayPolygonOutline(mNative);
		}
		public void SetFillColor(int cr) {
			// Each channel is divided by 255 in r,g,b,a order; 0xFF00FF00 becomes {0, 1, 0, 1}.
			float[] fcolor = { Color.red(cr), Color.green(cr), Color.blue(cr), Color.alpha(cr)};
			fcolor[0] = fcolor[0] / 255;
			fcolor[1] = fcolor[1] / 255;
			fcolor[2] = fcolor[2] / 255;
			fcolor[3] = fcolor[3] / 255;
			setFillColor(mNative, fcolor);
		}
		public int GetFillColor() {
			// The array starts at zero, so channels native leaves unwritten read as 0 and an
			// untouched array yields transparent black.
			float[] result = {0,0,0,0};
			getFillColor(mNative, result);
			result[0] = result[0] * 255;
			result[1] = result[1] * 255;
			result[2] = result[2] * 255;
			result[3] = result[3] * 255;
			// Index 3 is alpha and goes first; float-to-int casts truncate, so 0.5 * 255 = 127.5
			// gives 127.
			return Color.argb((int)result[3], (int)result[0], (int)result[1], (int)result[2]); 
		}
		public void SetLineColor(int cr) {
			// Same conversion as SetFillColor, sent to the line color.
			float[] fcolor = { Color.red(cr), Color.green(cr), Color.blue(cr), Color.alpha(cr)};
			fcolor[0] = fcolor[0] / 255;
			fcolor[1] = fcolor[1] / 255;
			fcolor[2] = fcolor[2] / 255;
			fcolor[3] = fcolor[3] / 255;
			setLineColor(mNative, fcolor);
		}
		public int GetLineColor() {
			// Same read-back as GetFillColor: zero-filled array, alpha from index 3, truncating
			// casts.
			float[] result = {0,0,0,0};
			getLineColor(mNative, result);
			result[0] = result[0] * 255;
			result[1] = result[1] * 255;
			result[2] = result[2] * 255;
			result[3] = result[3] * 255;
			return Color.argb((int)result[3], (int)result[0], (int)result[1], (int)result[2]); 
		}
		public void SetLineWidth(int lw) {
			setLineWidth(mNative, lw);
		}
		public int GetLineWidth() {
			return getLineWidth(mNative);
		}
		public void SetPointSize(int ps) {
			setPointSize(mNative, ps);
		}
		public int GetPointSize() {
			return getPointSize(mNative);
		}
		public void SetPointImage(String pi) {
			setPointImage(mNative, pi);
		}
		public String GetPointImage() {
			return getPointImage(mNative);
		}
		public void SetLabelExpression(String le) {
			setLabelExpression(mNative, le);
		}
		public String GetLabelExpression() {
			return getLabelExpression(mNative);
		}
		public void SetLabelSize(int ls) {
			setLabelSize(mNative,ls);
		}
		public int GetLabelSize() {
			return getLabelSize(mNative);
		}
		public void SetLabelColor(int lc) {
			// Same r,g,b,a division by 255 as the fill and line colors.
			float[] fcolor = { Color.red(lc), Color.green(lc), Color.blue(lc), Color.alpha(lc)};
			fcolor[0] = fcolor[0] / 255;
			fcolor[1] = fcolor[1] / 255;
			fcolor[2] = fcolor[2] / 255;
			fcolor[3] = fcolor[3] / 255;		
			setLabelColor(mNative,fcolor);
		}
		public int GetLabelColor() {
			// Reads back like GetFillColor, with alpha taken from index 3.
			float[] result = {0,0,0,0};
			getLabelColor(mNative, result);
			result[0] = result[0] * 255;
			result[1] = result[1] * 255;
			result[2] = result[2] * 255;
			result[3] = result[3] * 255;
			return Color.argb((int)result[3], (int)result[0], (int)result[1], (int)result[2]); 
		}
		public void SetRenderWeight(int rw) {
			setRenderWeight(mNative,rw);
		}
		public int GetRenderWeight() {
			return getRenderWeight(mNative);
		}
	}	
	
	/**
	 * param is 0 when the layer was built without Parameters.
	 */
	private static native long init(long fds, long param);
	private static native long initParameters();	
	private static native boolean getLoadSuccess(long mNative);
	private static native void setDisplayFillPolygon(long mNative, boolean display);
	private static native boolean getDisplayFillPolygon(long mNative);
	private static native void setDisplayPolygonOutline(long mNative, boolean display);
	private static native boolean getDisplayPolygonOutline(long mNative);
	private static native void setFillColor(long mNative, float[] cr);
	private static native void getFillColor(long mNative, float[] cr);
	private static native void setLineColor(long mNative, float[] cr);
	private static native void getLineColor(long mNative, float[] cr);
	private static native void setLineWidth(long mNative, int lw);
	private static native int getLineWidth(long mNative);
	private static native void setPointSize(long mNative, int ps);
	private static native int getPointSize(long mNative);
	private static native void setPointImage(long mNative, String pi);	
	private static native String getPointImage(long mNative);
	private static native void setLabelExpression(long mNative, String le);
	private static native String getLabelExpression(long mNative);
	private static native void setLabelSize(long mNative, int ls);
	private static native int getLabelSize(long mNative);
	private static native void setLabelColor(long mNative, float[] cr);
	private static native void getLabelColor(long mNative, float[] cr);
	private static native void setRenderWeight(long mNative, int rw);
	private static native int getRenderWeight(long mNative);
}
