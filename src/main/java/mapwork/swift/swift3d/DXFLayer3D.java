/*
 * Wraps a native DXF feature layer. Parameters owns a native option block holding circle segments,
 * render weight and a load-success flag. The public constructor passes that block's handle,
 * together with the feature data set's handle, to the native init, and the returned handle becomes
 * the layer.
 */
package mapwork.swift.swift3d;

import mapwork.swift.system.FeatureDataSet;
import mapwork.swift.system.NativeObject;

public class DXFLayer3D extends FeatureLayer3D
{
	public static class Parameters extends NativeObject
	{
		public Parameters()
		{
			// The handle from initParameters is kept in mNative, and every accessor below passes
			// it to a static native call.
			mNative = initParameters();
		}
		
		/**
		 * The native boolean is autoboxed, so the Boolean returned is never null.
		 */
		public Boolean GetLoadSuccess() 
		{
			return getLoadSuccess(mNative);
		}
		
		public void SetCircleSegments(int segments) 
		{
			setCircleSegments(mNative,segments);
		}
		
		public int GetCircleSegments() 
		{
			return getCircleSegments(mNative);
		}
		
		public void SetRenderWeight(int weight)
		{
			setRenderWeight(mNative, weight);
		}
		
		public int GetRenderWeight() 
		{
			return getRenderWeight(mNative);
		}
	}
	
	/**
	 * Package-private: it wraps a native layer handle that already exists instead of creating one.
	 */
	DXFLayer3D(long lNative) 
	{
		super(lNative);
	}
	
	public DXFLayer3D(FeatureDataSet dataSet, Parameters params)
	{
		// A null params becomes handle 0, so init is called with no parameter block.
		super(init(dataSet.GetNative(), (params==null)?0:params.GetNative()));
	}
	
	@Override
	public NodeType GetNodeType() 
	{
		return NodeType.DXFLAYER;
	}
	
	private static native long init(long dataSet, long params);
	private static native long initParameters();
	private static native boolean getLoadSuccess(long lNative);
	private static native void setCircleSegments(long lNative, int segments);
	private static native int  getCircleSegments(long lNative);
	private static native void setRenderWeight(long lNative, int weight);
	private static native int  getRenderWeight(long lNative);
}
