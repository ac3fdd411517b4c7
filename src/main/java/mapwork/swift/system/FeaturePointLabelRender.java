/*
 * Wraps a native point label render; the public constructor creates a new native object, and the
 * private one adopts an existing handle.
 */
package mapwork.swift.system;

public class FeaturePointLabelRender extends FeatureLabelRender{
    public FeaturePointLabelRender(){
    	mNative = initPointLabelRender();
    }

	private FeaturePointLabelRender(long N){
		mNative = N;
	}
	
	//类型
	public FeatureLabelRenderType GetType(){
		return FeatureLabelRenderType.FLRTPointLabelRender;
	}

	private static native long initPointLabelRender();
}
