/*
 * Extends DataSet with feature, field and index operations on a vector dataset. Geometry types and
 * field types cross the native boundary as integer codes and are translated here in both
 * directions. For fields, 1 is int, 2 is double and 3 is string. Methods returning Boolean count
 * only a native result of 1 as success. Search takes an attribute filter and a spatial filter and
 * returns a FeatureCursor over the matches.
 */
package mapwork.swift.system;

import mapwork.swift.geometry.GeometryDefine;
import mapwork.swift.system.data.Data;

public class FeatureDataSet extends DataSet {
	/**
	 * Starts with handle 0 so that subclasses can assign their own handle; FeatureDataSetOOG does
	 * this.
	 */
	protected FeatureDataSet()
	{
		this.mNative =0;
	}
	
	@SuppressWarnings("unused")
	public FeatureDataSet(long nativeHandle)
	{
		this.mNative =nativeHandle;
	}
	
	/**
	 * The cast assumes the native data source is a FeatureDataSource; any other type throws
	 * ClassCastException.
	 */
	public FeatureDataSource GetFeatureDataSource()
	{
		return (FeatureDataSource) GetDataSource();
	}
	
	/**
	 * Codes 1 to 6 map to the listed types, and any other code, 0 included, becomes KGTUnknown.
	 */
	public GeometryDefine.KGeometryType GetGeometryType(){
		switch (getGeometryType(mNative)) {
		case 1:
			return GeometryDefine.KGeometryType.KGTPoint;
		case 2:
			return GeometryDefine.KGeometryType.KGTPolyline;
		case 3:
			return GeometryDefine.KGeometryType.KGTPolygon;
		case 4:
			return GeometryDefine.KGeometryType.KGTMultiPoint;
		case 5:
			return GeometryDefine.KGeometryType.KGTRectangle;
		case 6:
			return GeometryDefine.KGeometryType.KGTGeometryCollection;
		default:
			return GeometryDefine.KGeometryType.KGTUnknown;
		}
	}
	
	public Feature NewFeature()
	{
		return newFeature(mNative);
	}
	
	public Feature GetFeature(int fid)
	{
		return getFeature(mNative, fid);
	}
	
	public int GetFeatureCount()
	{
		return getFeatureCount(mNative);
	}
	
	/**
	 * Both filters go to native code together, and the returned cursor is read with MoveFirst and
	 * MoveNext.
	 */
	public FeatureCursor Search(QueryFilter attributeQuery, SpatialFilter spatialFilter) {
		return search(mNative, attributeQuery, spatialFilter);
	}
	
	public int GetFieldCount()
	{
		return getFieldCount(mNative);
	}
	
	public int GetFieldIndex(String fieldName)
	{
		return getFieldIndex(mNative, fieldName);
	}
	
	public String GetFieldName(int field)
	{
		return getFieldName(mNative, field);
	}
	
	/**
	 * Uses the same codes that NewField writes; any other code becomes DTUnknown.
	 */
	public Data.DataType GetFieldType(int field)
	{
		switch (getFieldType(mNative, field)) {
		case 1:
			return Data.DataType.DTInt;
		case 2:
			return Data.DataType.DTDouble;
		case 3:
			return Data.DataType.DTString;
		}
		return Data.DataType.DTUnknown;
	}
	
	public int GetFieldLength(int field)
	{
		return getFieldLength(mNative, field);
	}
	
	/**
	 * Example: NewField("NAME", DTString, 20) sends type 3 with length 20. Any type other than
	 * int, double or string returns false without calling native code.
	 */
	public Boolean NewField(String name,Data.DataType type,int length)
	{
		int typeValue = 0;
		if(type == Data.DataType.DTInt)
		{
			typeValue = 1;
		}
		else if(type == Data.DataType.DTDouble)
		{
			typeValue = 2;
		}
		else if(type == Data.DataType.DTString)
		{
			typeValue = 3;
		}
		else
		{
			return false;
		}
		return newField(mNative, name, typeValue, length) == 1;
	}
	
	public Boolean DeleteField(int field)
	{
		return deleteField(mNative, field) == 1;
	}
	
	public Boolean UpdateFieldName(int field,String fieldName)
	{
		return updateFieldName(mNative, field, fieldName) == 1;
	}
	
	/**
	 * Attribute indexes are addressed by field name, not by field position.
	 */
	public Boolean HasAttributeIndex(String name)
	{
		return hasAttributeIndex(mNative, name) == 1;
	}
	
	public Boolean CreateAttributeIndex(String name)
	{
		return createAttributeIndex(mNative, name) == 1;
	}
	
	public void ClearAttributeIndex()
	{
		clearAttributeIndex(mNative);
	}
	
	
	/**
	 * Spatial index calls take no arguments, because they apply to the whole dataset.
	 */
	public Boolean HasSpatialIndex()
	{
		return hasSpatialIndex(mNative) == 1;
	}
	
	public Boolean CreateSpatialIndex()
	{
		return createSpatialIndex(mNative) == 1;
	}
	
	public void ClearSpatialIndex()
	{
		 clearSpatialIndex(mNative);
	}
	
	private static native FeatureCursor search(long dataset, QueryFilter attributeQuery, SpatialFilter spatialfilter);

	private static native int getFeatureCount(long dataset);

	private static native int getFieldCount(long dataset);

	private static native String getFieldName(long dataset,int field);

	private static native int getFieldType(long dataset,int field);
	
	private static native int getFieldLength(long dataset,int field);

	private static native int getFieldIndex(long dataset, String fieldName);
	
	private static native Feature newFeature(long dataset);
	
	private static native Feature getFeature(long dataset,int fid);

	private static native int newField(long dataset,String name,int type ,int length);
	
	private static native int updateFieldName(long dataset,int field,String fieldName);
	
	private static native int deleteField(long dataset,int field);

	private static native int hasAttributeIndex(long dataset, String name);
	
	private static native int createAttributeIndex(long dataset, String name) ;
	
	private static native void clearAttributeIndex(long dataset);
	
	private static native int hasSpatialIndex(long dataset);
	
	private static native int createSpatialIndex(long dataset);
	
	private static native void clearSpatialIndex(long dataset);
	
	private static native int getGeometryType(long dataset);
}
