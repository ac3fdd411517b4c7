/*
 * Wraps one native feature record, identified by its handle. Java code here never calls the
 * private constructor, so Feature objects arrive from native methods such as newFeature,
 * getFeature and moveNext. Attributes are addressed by field position, which
 * FeatureDataSet.GetFieldIndex can supply. They can be read or written either as a generic Data
 * value or through typed variants. Geometry, the owning dataset and the feature id are also
 * reached through the same handle.
 */
package mapwork.swift.system;

import mapwork.swift.geometry.Geometry;
import mapwork.swift.system.data.Data;

public class Feature extends NativeObject {

	@SuppressWarnings("unused")
	private Feature(long nativeHandle) {
		this.mNative = nativeHandle;
	}

	public void Delete() {
		delete(mNative);
	}

	public void Save() {
		save(mNative);
	}

	/**
	 * Returns the value wrapped as Data, whose type must be checked by the caller. The typed
	 * getters below return the raw value directly.
	 */
	public Data GetFieldValue(int field) {
		return getFieldValue(mNative, field);
	}

	public String GetFieldValueAsString(int field) {
		return getFieldValueAsString(mNative, field);
	}

	public int GetFieldValueAsInteger(int field) {
		return getFieldValueAsInteger(mNative, field);
	}

	public double GetFieldValueAsDouble(int field) {
		return getFieldValueAsDouble(mNative, field);
	}
	
	public void SetFieldValue(int field, Data fdata) {
		setFieldValue(mNative, field, fdata);
	}
	
	public void SetFieldValueAsString(int field, String value) {
		setFieldValueAsString(mNative, field, value);
	}
	
	public void SetFieldValueAsInteger(int field, int value) {
		setFieldValueAsInteger(mNative, field, value);
	}
	
	public void SetFieldValueAsDouble(int field, double value) {
		setFieldValueAsDouble(mNative, field, value);
	}
	
	public Geometry GetGeometry() {
		return getGeometry(mNative);
	}
	
	/**
	 * DXFFeatureModifier calls this before writing the attribute fields.
	 */
	public void SetGeometry(Geometry geometry) {
		setGeometry(mNative,geometry);
	}
	
	
	/**
	 * Returns the owning dataset as a FeatureDataSet, which can give access to field names and
	 * types.
	 */
	public FeatureDataSet GetDataSet() {
		return getDataSet(mNative);
	}
	
	/**
	 * This id is the value accepted by FeatureDataSet.GetFeature to fetch the same record again.
	 */
	public int GetFId(){
		return getFId(mNative);
	}
	
	private static native FeatureDataSet getDataSet(long handle);
	
	private static native int getFId(long handle);
	
	private static native Data getFieldValue(long handle, int field);
	
	private static native String getFieldValueAsString(long handle, int field);
	
	private static native int getFieldValueAsInteger(long handle, int field);
	
	private static native double getFieldValueAsDouble(long handle, int field);
	
	private static native void setFieldValue(long handle, int field, Data fdata);
	
	private static native void setFieldValueAsString(long handle, int field,String value);
	
	private static native void setFieldValueAsInteger(long handle, int field,int value);
	
	private static native void setFieldValueAsDouble(long handle, int field,double value);
	
	private static native void delete(long handle);

	private static native Geometry getGeometry(long handle);

	private static native void save(long handle);
	
	private static native void setGeometry(long handle,Geometry geometry);

	
}
