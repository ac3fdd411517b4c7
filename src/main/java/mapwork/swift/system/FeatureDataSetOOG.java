/*
 * Adds a dataset-level point list, a description string and a single geometry to FeatureDataSet.
 * Points are added, updated, deleted and read by index through the native handle, and
 * GetPointCount gives the current size. Clear translates a geometry type into the same codes 1 to
 * 4 used by GetGeometryType. Types that have no code return false without reaching native code.
 */
package mapwork.swift.system;

import mapwork.swift.geometry.Geometry;
import mapwork.swift.geometry.GeometryDefine;
import mapwork.swift.geometry.Point;

public class FeatureDataSetOOG extends FeatureDataSet {

	/**
	 * Java code here never calls this constructor; instances come from native code with the handle
	 * already set.
	 */
	@SuppressWarnings("unused")
	private FeatureDataSetOOG(long nativeHandle) {

		this.mNative = nativeHandle;
	}
	
	public void AddPoint(double x,double y,double z) {		
		addPoint(this.mNative, x,y,z);
	}
	
	/**
	 * The index refers to the native point list, whose size GetPointCount reports.
	 */
	public void UpdatePoint(int index,double x,double y,double z) {
		updatePoint(this.mNative, index,x,y,z);
	}
	
	public void DeletePoint(int index) {
		deletePoint(this.mNative, index);
	}
	
	public Point GetPoint(int index) {
		return getPoint(this.mNative, index);
	}
	
	public void SetDesc(String desc) {
		setDesc(this.mNative,desc);
	}
	
	public String GetDesc() {
		return getDesc(this.mNative);
	}
	
	public int GetPointCount() {
		return getPointCount(this.mNative);
	}
	
	/**
	 * Sets a geometry on the dataset itself, not on a Feature, and reports success only when
	 * native code returns 1.
	 */
	public Boolean SetGeometry(Geometry g) {		
		return setGeometry(this.mNative, g) == 1;
	}
	
	public Geometry GetGeometry() {
		return getGeometry(this.mNative);
	}
	
	/**
	 * Example: Clear(KGTPolygon) calls clear with code 3. KGTRectangle, KGTGeometryCollection and
	 * KGTUnknown all return false.
	 */
	public Boolean Clear(GeometryDefine.KGeometryType type) {
		if(type == GeometryDefine.KGeometryType.KGTPoint) {
			return clear(mNative,1) == 1;
		}else if(type == GeometryDefine.KGeometryType.KGTPolyline) {
			return clear(mNative,2) == 1;
		}else if(type == GeometryDefine.KGeometryType.KGTPolygon) {
			return clear(mNative,3) == 1;
		}else if(type == GeometryDefine.KGeometryType.KGTMultiPoint) {
			return clear(mNative,4) == 1;
		}		
		
		return false;
	}

	private static native void addPoint(long nativeHandle,double x,double y,double z);
	
	private static native void updatePoint(long nativeHandle,int index,double x,double y,double z);
	
	private static native void deletePoint(long nativeHandle,int index);
	
	private static native Point getPoint(long nativeHandle,int index);
	
	private static native int getPointCount(long nativeHandle);
	
	private static native void setDesc(long nativeHandle,String desc);
	
	private static native String getDesc(long nativeHandle);
	
	private static native Geometry getGeometry(long nativeHandle);
	
	private static native int setGeometry(long nativeHandle,Geometry g);
	
	private static native int clear(long nativeHandle, int type);
}
