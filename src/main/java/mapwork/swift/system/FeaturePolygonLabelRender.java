/*
 * Wraps a native polygon label render; the public constructor allocates a new native object, and
 * the private one adopts an existing handle.
 */
package mapwork.swift.system;

public class FeaturePolygonLabelRender extends FeatureLabelRender{
    public FeaturePolygonLabelRender(){
    	mNative = initPolygonLabelRender();	
    }

	private FeaturePolygonLabelRender(long N){
		mNative = N;
	}
	
	//类型
	public FeatureLabelRenderType GetType(){
		return FeatureLabelRenderType.FLRTPolygonLabelRender;
	}

	private static native long initPolygonLabelRender();
}
