/*
 * Wraps a native map that holds an indexed list of Layer objects and a coordinate reference
 * system, and forwards each method to a static native call on the mNative handle. The public
 * constructor creates a new native map through initMap, while the private one adopts an existing
 * handle. release passes cleanup to Destory from NativeObject. For RemoveLayer and MoveLayer, a
 * native result of 1 becomes true and any other value becomes false.
 */
package mapwork.swift.system;

import mapwork.swift.coordinatesystem.CoordinateReferenceSystem;

public class Map extends NativeObject{
	public Map(){
		mNative=initMap();
	}
	
	/**
	 * Wraps a handle without creating a new native map.
	 */
	private Map(long handle){
		mNative=handle;		
	}

	public void release() {
		Destory();		
	}
	
	public CoordinateReferenceSystem GetCoordinateReferenceSystem(){
		return getCoordinateReferenceSystem(mNative);
	}
	
	public void SetCoordinateReferenceSystem(CoordinateReferenceSystem crs){
		setCoordinateReferenceSystem(mNative,crs);
	}
	
	public String GetToWGS84(){
		return getToWGS84(mNative);
	}
	
	public void SetToWGS84(String mercator){
		setToWGS84(mNative,mercator);
	}
	
	public void AddLayer(Layer layer){
		addLayer(mNative,layer);
	}
	
	public int GetLayerCount(){
		return getLayerCount(mNative);
	}
	
	public Layer GetLayer(int layerIndex){
		return getLayer(mNative,layerIndex);
	}
	
	public int GetLayerIndex(String layerName){
		return getLayerIndex(mNative,layerName);
	}
	
	public Boolean RemoveLayer(int layerIndex){
		if(1==removeLayer(mNative,layerIndex))
			return true;
		return false;
	}
	
	public Boolean MoveLayer(int i,int j){
		if(1==moveLayer(mNative,i,j))
			return true;
		return false;
	}
	
	private static native long initMap();
	private static native void addLayer(long handle, Layer layer);
	private static native int getLayerCount(long handle);
	private static native Layer getLayer(long handle, int index);
	private static native int getLayerIndex(long handle, String layerName);
	private static native int moveLayer(long handle, int i, int j);
	private static native int removeLayer(long handle, int index);
	private static native CoordinateReferenceSystem getCoordinateReferenceSystem(long handle);
	private static native void setCoordinateReferenceSystem(long handle, CoordinateReferenceSystem crs);
	private static native String getToWGS84(long handle);
	private static native void setToWGS84(long handle, String mercator);
}
