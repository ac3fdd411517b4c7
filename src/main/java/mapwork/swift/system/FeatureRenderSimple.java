/*
 * Wraps a native simple feature render that holds a single Paint, set and read back through the
 * handle. GetFeatureRenderType is fixed to FRTSimple, and FeatureLayer.GetUniqueRender uses that
 * to reject it.
 */
package mapwork.swift.system;

import mapwork.swift.draw2d.Paint;

public class FeatureRenderSimple extends FeatureRender{
	public FeatureRenderSimple(){
		mNative = initFeatureRenderSimple();
	}

	private FeatureRenderSimple(long N){
		mNative = N;
	}
	
	public void SetPaint(Paint paint){
		setPaint(mNative,paint);
	}
	
	public Paint GetPaint(){
		return getPaint(mNative);
	}
	
	public FeatureRenderType GetFeatureRenderType(){
		return FeatureRenderType.FRTSimple;
	}
	
	private static native long initFeatureRenderSimple();
	private static native void setPaint(long NFeatureRenderSimple_Ptr,Paint paint);
	private static native Paint getPaint(long NFeatureRenderSimple_Ptr);

}
