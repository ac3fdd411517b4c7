/*
 * Wraps a native unique-value render tied to one field name, which is given at construction and
 * read with GetFieldName. It keeps a default Paint plus per-entry Paints that can be set, read and
 * deleted either by int index or by Data value. GetData and GetIndex convert between these two
 * keys. All storage lives in native code behind mNative.
 */
package mapwork.swift.system;

import mapwork.swift.draw2d.Paint;
import mapwork.swift.system.data.Data;

public class FeatureRenderUnique extends FeatureRender{
	public FeatureRenderUnique(String FieldName){
		mNative = initFeatureRenderUnique(FieldName);
	}

	private FeatureRenderUnique(long N){
		mNative = N;
	}
	
	public FeatureRenderType GetFeatureRenderType(){
		return FeatureRenderType.FRTUnique;
	}
	
	public String GetFieldName(){
		return getFieldName(mNative);
	}
	
	/**
	 * The one-argument SetPaint and the no-argument GetPaint reach the default paint, separate
	 * from the per-entry overloads below.
	 */
	public void SetPaint(Paint PaintDefault){
		setPaint(mNative,PaintDefault);
	}
	
	public Paint GetPaint(){
		return getPaint(mNative);
	}
	
	public void SetPaint(int Index, Paint paint){
		setPaintByIndex(mNative,Index,paint);
	}
	
	public void SetPaint(Data Name, Paint paint){
		setPaintByData(mNative,Name,paint);
	}
	
	/**
	 * Index and Data lookups address the same entries; GetIndex(Data) yields the index that the
	 * int overloads take.
	 */
	public Paint GetPaint(int Index){
		return getPaintByIndex(mNative,Index);
	}
	
	public Paint GetPaint(Data Name){
		return getPaintByData(mNative,Name);
	}
	
	public Data GetData(int Index){
		return getData(mNative,Index);
	}
	
	public void DeletePaint(int Index){
		deletePaintByIndex(mNative,Index);
	}
	
	public void DeletePaint(Data Name){
		deletePaintByData(mNative,Name);
	}
	
	/**
	 * The result comes straight from native code; its value for an absent Data is not handled
	 * here.
	 */
	public int GetIndex(Data Name){
		return getIndex(mNative,Name);
	}
	
	private static native long initFeatureRenderUnique(String FieldName);
	private static native String getFieldName(long NFeatureRenderU_Ptr);
	private static native void setPaint(long NFeatureRenderU_Ptr,Paint paint);
	private static native Paint getPaint(long NFeatureRenderU_Ptr);
	private static native void setPaintByIndex(long NFeatureRenderU_Ptr,int Index, Paint paint);
	private static native void setPaintByData(long NFeatureRenderU_Ptr,Data Name, Paint paint);
	private static native Paint getPaintByIndex(long NFeatureRenderU_Ptr,int Index);
	private static native Paint getPaintByData(long NFeatureRenderU_Ptr,Data Name);
	private static native Data getData(long NFeatureRenderU_Ptr,int Index);
	private static native void deletePaintByIndex(long NFeatureRenderU_Ptr,int Index);
	private static native void deletePaintByData(long NFeatureRenderU_Ptr,Data Name);
	private static native int getIndex(long NFeatureRenderU_Ptr,Data Name);

}
