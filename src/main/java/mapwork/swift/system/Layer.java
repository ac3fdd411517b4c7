/*
 * Wraps a native layer identified by the mNative handle from NativeObject, and forwards each
 * getter and setter to a static native method that takes that handle first. Visibility crosses the
 * native boundary as an int, with 1 for visible and 0 for hidden. GetType reports LTUnknown for
 * this base class.
 */
package mapwork.swift.system;

import mapwork.swift.geometry.Rectangle;

public class Layer extends NativeObject {
	public LayerType GetType(){
		return LayerType.LTUnknown;
	}
	
	public enum LayerType{
		LTUnknown,
		LTFeature,
		LTRaster,
		LTWebMap,
		LTTileMap
	}
	
	public DataSet GetDataSet(){
		return getDataset(mNative);
	}
	
	public Rectangle GetEnvelope(){
		return getEnvelope(mNative);
	}
	
	public String GetName(){
		return getName(mNative);
	}
	
	public void SetName(String name){
		setName(mNative,name);
	}
	
	/**
	 * A null visible throws NullPointerException when it is unboxed.
	 */
	public void SetVisible(Boolean visible){
		int i=visible?1:0;
		setVisible(mNative,i);
	}
	
	/**
	 * Any native value other than 1, not only 0, reads as hidden.
	 */
	public Boolean GetVisible(){
		int i=getVisible(mNative);
		if(1==i)
			return true;
		return false;
	}
	
	public void SetVisibleScaleMin(double scaleMin){
		setVisibleScaleMin(mNative,scaleMin);
	}
	
	public double GetVisibleScaleMin(){
		return getVisibleScaleMin(mNative);
	}
	
	public void SetVisibleScaleMax(double scaleMax){
		setVisibleScaleMax(mNative,scaleMax);
	}
	
	public double GetVisibleScaleMax(){
		return getVisibleScaleMax(mNative);
	}
	
	public Parameters GetParameters(){
		return getParameters(mNative);
	}
	
	@Override
	protected void finalize() {
		super.finalize();
	}
	
	private static native DataSet getDataset(long handle);
	private static native Rectangle getEnvelope(long handle);
	private static native int getVisible(long handle);
	private static native Parameters getParameters(long handle);
	private static native void setName(long handle, String name);
	private static native void setVisible(long handle, int visible);
	private static native double getVisibleScaleMin(long handle);
	private static native void setVisibleScaleMin(long handle, double scaleMin);
	private static native double getVisibleScaleMax(long handle);
	private static native void setVisibleScaleMax(long handle, double scaleMax);
	private static native String getName(long handle);
}
