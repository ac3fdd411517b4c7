/*
 * Wraps a native line label render whose style is stored in native code as an int: FLLRSNormal is
 * 0, FLLRSAlong is 1, FLLRSCharAlong is 2. The public constructor, GetStyle and SetStyle each hold
 * their own copy of this mapping, so all three must change together if the enum changes. The
 * link-same flag is kept natively as 1 or 0.
 */
package mapwork.swift.system;

public class FeatureLineLabelRender extends FeatureLabelRender{
    public FeatureLineLabelRender(FeatureLineLabelRenderStyle style){
    	int Style = 0;
    	switch(style){
    	case FLLRSNormal:
    		Style = 0;
    		break;
    	case FLLRSAlong:
    		Style = 1;
    		break;
    	case FLLRSCharAlong:
    		Style = 2;
    		break;
    	default:
    		Style = 0;
    		break;
    	}
    	
    	// The native initializer returns the handle of a new render that already has the chosen
    	// style applied.
    	mNative = initLineLabelRender(Style);
    }

	private FeatureLineLabelRender(long N){
		mNative = N;
	}
	
	//类型
	public FeatureLabelRenderType GetType(){
		return FeatureLabelRenderType.FLRTLineLabelRender;
	}
	
	//标签风格
	public static enum FeatureLineLabelRenderStyle { 
	    FLLRSNormal, //正常
	    FLLRSAlong,  //沿线
	    FLLRSCharAlong,    //文字沿线
	}
	
	//标签风格
	public FeatureLineLabelRenderStyle GetStyle(){
		FeatureLineLabelRenderStyle R = FeatureLineLabelRenderStyle.FLLRSNormal;
		// A code outside 0 to 2, for example 5, reads back as FLLRSNormal.
		int S = getLineLabelRenderStyle(mNative);
		switch(S){
		case 0:
			R = FeatureLineLabelRenderStyle.FLLRSNormal;
			break;
		case 1:
			R = FeatureLineLabelRenderStyle.FLLRSAlong;
			break;
		case 2:
			R = FeatureLineLabelRenderStyle.FLLRSCharAlong;
			break;
		default:
			R = FeatureLineLabelRenderStyle.FLLRSNormal;
			break;
		}
		
		return R;
	}
	
	public void SetStyle(FeatureLineLabelRenderStyle NStyle){
		int Style = 0;
		// A null NStyle throws NullPointerException here; an enum constant with no case is sent as
		// 0.
		switch(NStyle){
			case FLLRSNormal:
				Style = 0;
				break;
			case FLLRSAlong:
				Style = 1;
				break;
			case FLLRSCharAlong:
				Style = 2;
				break;
		}
		this.setLineLabelRenderStyle(mNative,Style);
	}
	
	//是否连续
	public Boolean GetLinkSame(){
		// Only an exact 1 counts as linked.
		if(1 == getLinkSame(mNative))
			return true;
		else
			return false;
	}
	
	public void SetLinkSame(Boolean Link){
		// A null Link throws NullPointerException when unboxed.
		int LinkT = Link ? 1:0;
		setLinkSame(mNative,LinkT);
	}
	
	private static native long initLineLabelRender(int style);
	private static native int         getLineLabelRenderStyle(long NPro_Ptr);
	private static native void        setLineLabelRenderStyle(long NPro_Ptr,int Style);
	private static native int         getLinkSame(long NPro_Ptr);
	private static native void        setLinkSame(long NPro_Ptr,int Style);

}
