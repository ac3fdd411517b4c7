/*
 * Group subclass for a native feature layer. It exposes the layer's feature data set and render
 * weight and runs spatial searches. Each query wraps the native handle it gets back in a new Java
 * object, and returns null when that handle is 0.
 */
package mapwork.swift.swift3d;

import mapwork.swift.system.FeatureCursor;
import mapwork.swift.system.FeatureDataSet;

public class FeatureLayer3D extends Group
{
	/**
	 * Protected, so a layer is only created through subclasses such as DXFLayer3D.
	 */
	protected FeatureLayer3D(long lNative) 
	{
		super(lNative);
	}
	
	@Override
	public NodeType GetNodeType() 
	{
		return NodeType.FEATURELAYER;
	}
	
	public FeatureDataSet GetDataSet() 
	{
		long result = getDataSet(mNative);
		return (result!=0) ? new FeatureDataSet(result) : null;
	}
	
	public void SetRenderWeight(int weight) 
	{
		setRenderWeight(mNative, weight);
	}
	
	public int GetRenderWeight() 
	{
		return getRenderWeight(mNative);
	}
	
	/**
	 * Searches around point (x, y) within radius via searchBuff. A 0 result means no cursor is
	 * returned.
	 */
	public FeatureCursor SearchWindow(int x, int y, int radius) 
	{
		long result = searchBuff(mNative, x, y, radius);
		return (result!=0) ? new FeatureCursor(result) : null;
	}
	
	/**
	 * Searches the rectangle given by its four edges via searchRect. A 0 result gives null.
	 */
	public FeatureCursor SearchWindow(int left,int top, int right, int bottom) 
	{
		long result = searchRect(mNative, left, top, right, bottom);
		return (result!=0) ? new FeatureCursor(result) : null;
	}


	private static native long getDataSet(long lLayer);
	private static native void setRenderWeight(long lLayer, int weight);
	private static native int  getRenderWeight(long lLayer);
	private static native long searchBuff(long lFeatureLayer, int x, int y, int radius);
	private static native long searchRect(long lFeatureLayer, int left, int top, int right, int bottom);
}
