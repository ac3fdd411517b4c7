/*
 * Wraps a native feature layer handle and exposes its geometry type, render, query filter and
 * label settings. Each getter and setter forwards mNative to a static native method. Native int
 * codes are mapped to enums on the Java side. GetRender, GetSimpleRender and GetUniqueRender all
 * read the same native render, and the last two differ only in which render type they reject.
 * Label text, weight and visible scale range are plain values. Point, line and polygon label
 * renders each have their own setter and getter pair.
 */
package mapwork.swift.system;

import mapwork.swift.geometry.GeometryDefine.KGeometryType;

public class FeatureLayer extends Layer{
	/**
	 * Private; the handle is adopted as given.
	 */
	private FeatureLayer(long N){
		mNative = N;
	}
	
	public LayerType GetType(){
		return LayerType.LTFeature;
	}
	
	public FeatureDataSet GetFeatureDataSet(){
		// Relies on the layer's data set being a FeatureDataSet; any other type makes the cast
		// throw ClassCastException.
		return (FeatureDataSet)this.GetDataSet();
	}
	
	public KGeometryType GetGeometryType(){
		// Codes 0 to 6 map in order. Any other code, for example 9 or -1, falls to KGTUnknown, the
		// same result as 0.
		switch(getGeometryType(mNative)){
			case 0: return KGeometryType.KGTUnknown;
			case 1: return KGeometryType.KGTPoint;
			case 2: return KGeometryType.KGTPolyline;
			case 3: return KGeometryType.KGTPolygon;
			case 4: return KGeometryType.KGTMultiPoint;
			case 5: return KGeometryType.KGTRectangle;
			case 6: return KGeometryType.KGTGeometryCollection;
			default: return KGeometryType.KGTUnknown;
		}
	}
	
	public FeatureRender GetRender(){
		return getRender(mNative);
	}
	
	public FeatureRenderSimple GetSimpleRender(){
		// Reads the render from native code on every call, with no caching; null means no render
		// is set and is passed straight through.
		FeatureRender r1 = getRender(mNative);
		if(r1 == null) return null;
		// Only a unique render is turned away. A render reporting FRTSimple is returned cast, and
		// one reporting FRTUnique gives null.
		if(r1.GetFeatureRenderType() == FeatureRender.FeatureRenderType.FRTUnique)
			return null;
		
		return (FeatureRenderSimple)r1;
	}
	
	public FeatureRenderUnique GetUniqueRender(){
		FeatureRender r1 = getRender(mNative);
		if(r1 == null) return null;
		// Mirror of GetSimpleRender: FRTSimple gives null, and any other type is cast to
		// FeatureRenderUnique.
		if(r1.GetFeatureRenderType() == FeatureRender.FeatureRenderType.FRTSimple)
			return null;
		
		return (FeatureRenderUnique)r1;
	}
	
	public void SetRender(FeatureRender r1){
		// Hands the Java render object itself to native code, which reads it there.
		setRender(mNative,r1);
	}
	
	public QueryFilter GetQueryFilter(){
		return getQueryFilter(mNative);
	}
	
	public void SetQueryFilter(QueryFilter Filter){
		setQueryFilter(mNative,Filter);
	}

	//标签属性
	public void SetLabelExpression(String name){
		// The expression string goes to native code unchanged; no parsing or checking happens
		// here.
		setLabelExpression(mNative,name);
	}
	
	public String GetLabelExpression(){
		return getLabelExpression(mNative);
	}
	
	//当同一个对象设置多个标签或设置标签范围时set
	public void SetLabelWeight(int lW){
		// Weight is passed through as a raw int, and no range is enforced in Java.
		setLabelWeight(mNative,lW);
	}
	
	public int GetLabelWeight(){
		return getLabelWeight(mNative);
	}
	
	/**
	 * Min and max scale are stored by separate calls, and nothing here checks that min does not
	 * exceed max.
	 */
	public void SetLabelVisibleScaleMin(double vMin){
		setLabelVisibleScaleMin(mNative,vMin);
	}
	
	public double GetLabelVisibleScaleMin(){
		return getLabelVisibleScaleMin(mNative);
	}
	
	public void SetLabelVisibleScaleMax(double vMax){
		setLabelVisibleScaleMax(mNative,vMax);
	}

	public double GetLabelVisibleScaleMax(){
		return getLabelVisibleScaleMax(mNative);
	}
	
	public void SetFeaturePointLabelRender(FeaturePointLabelRender pLR){
		// Each geometry kind has its own label render setter; the matching getter reads it back
		// from native code.
		setPointLabelRender(mNative,pLR);
	}
	
	public void SetFeatureLineLabelRender(FeatureLineLabelRender pLR){
		setLineLabelRender(mNative,pLR);
	}
	
	public void SetFeaturePolygonLabelRender(FeaturePolygonLabelRender pLR){
		setPolygonLabelRender(mNative,pLR);
	}

	public FeaturePointLabelRender GetFeaturePointLabelRender(){
		return getPointLabelRender(mNative);
	}
	
	public FeatureLineLabelRender GetFeatureLineLabelRender(){
		return getLineLabelRender(mNative);
	}
	
	public FeaturePolygonLabelRender GetFeaturePolygonLabelRender(){
		return getPolygonLabelRender(mNative);
	}
	
	/**
	 * Natives are static and receive the handle explicitly rather than reading a field.
	 */
	private static native int				  getGeometryType(long NFeatureLayer_Ptr);
	private static native FeatureRender			getRender(long NFeatureLayer_Ptr);
	private static native void				  setRender(long NFeatureLayer_Ptr,FeatureRender R);
	private static native QueryFilter			getQueryFilter(long NFeatureLayer_Ptr);
	private static native void				  setQueryFilter(long NFeatureLayer_Ptr,QueryFilter F);
	private static native String			 getLabelExpression(long NFeatureLayer_Ptr);
	private static native void				 setLabelExpression(long NFeatureLayer_Ptr,String Name);
	private static native int			 getLabelWeight(long NFeatureLayer_Ptr);
	private static native void				 setLabelWeight(long NFeatureLayer_Ptr,int W);
	private static native double		getLabelVisibleScaleMin(long NFeatureLayer_Ptr);
	private static native void				 setLabelVisibleScaleMin(long NFeatureLayer_Ptr,double VSMin);
	private static native double		getLabelVisibleScaleMax(long NFeatureLayer_Ptr);
	private static native void				 setLabelVisibleScaleMax(long NFeatureLayer_Ptr,double VSMax);
	private static native void				 setPointLabelRender(long NFeatureLayer_Ptr,FeaturePointLabelRender PLR);
	private static native void				 setLineLabelRender(long NFeatureLayer_Ptr,FeatureLineLabelRender LLR);
	private static native void				 setPolygonLabelRender(long NFeatureLayer_Ptr,FeaturePolygonLabelRender PLR);
	private static native FeaturePointLabelRender	 getPointLabelRender(long NFeatureLayer_Ptr);
	private static native FeatureLineLabelRender	 getLineLabelRender(long NFeatureLayer_Ptr);     
	private static native FeaturePolygonLabelRender	 getPolygonLabelRender(long NFeatureLayer_Ptr);
}
