/*
 * Wraps a native data source whose handle sits in mNative, and drives its edit sessions and
 * undoable edit steps through static native calls that each take that handle. The native calls
 * report results as an int, and the Boolean wrappers turn exactly 1 into true and any other value
 * into false. A session is opened with StartEdit, can be saved with SaveEdit, and is closed with
 * StopEdit. Inside it, StartEditOperation and StopEditOperation bracket one step that
 * BackEditOperation and RepeatEditOperation move back or forward over.
 */
package mapwork.swift.system;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class FeatureDataSource extends DataSource{
	/**
	 * Private, so other Java classes cannot build one; the long is stored as the native handle
	 * without any check.
	 */
	private FeatureDataSource(long N){
		Log.d("FeatureDataSource","new");
		mNative = N;	
	}
	
	public static enum SaveMode {
		SMFast,        //数据保存是快速模式
		SMCompress,    //数据保存是压缩模式
	}
	
	/**
	 * Builds a fresh list on each call, so a caller may change it freely; it holds five driver
	 * names in a fixed order.
	 */
	public static List<String> GetSupportDriverList(){
		ArrayList<String> t = new ArrayList<String>();
		t.add(Parameters.VALUES_DATASOURCE_DRIVER_SHAPE);
		t.add(Parameters.VALUES_DATASOURCE_DRIVER_DXF);
		t.add(Parameters.VALUES_DATASOURCE_DRIVER_KSP);
		t.add(Parameters.VALUES_DATASOURCE_DRIVER_OOG);
		t.add(Parameters.VALUES_DATASOURCE_DRIVER_MEM);
		return t;
	}
	
	public Boolean StartEdit(){
		if(1 == beginEdit(mNative))
			return true;
		else
			return false;
	}
	
	public void SaveEdit(){
		saveEdit(mNative); 
	}
	
	public Boolean StopEdit(Boolean IsReedit){
		// Unboxing a null IsReedit throws NullPointerException before the native call.
		int IsReeditT = IsReedit ? 1:0;
		if(1 == stopEdit(mNative,IsReeditT))
			return true;
		else
			return false;
	}
	
	public Boolean IsStartEdit(){
		if(1 == isStartEdit(mNative))
			return true;
		else
			return false;
	}
	
	public void StartEditOperation(){
		 beginEditOperation(mNative); 
	}
	
	public void StopEditOperation(){
		 stopEditOperation(mNative); 
	}
	
	public Boolean BackEditOperation(){
		if(1 == backEditOperation(mNative))
			return true;
		else
			return false;
	}
	
	public Boolean RepeatEditOperation(){
		if(1 == repeatEditOperation(mNative))
			return true;
		else
			return false;
	}
	
	public int GetEditOperationCount(){
		return getEditOperationCount(mNative);
	}
	

	private static native void    saveEdit(long NDataSource_Ptr);
	private static native int     beginEdit(long NDataSource_Ptr);
	private static native int     stopEdit(long NDataSource_Ptr,int IsReEdit);
	private static native int     isStartEdit(long NDataSource_Ptr);
	private static native void    beginEditOperation(long NDataSource_Ptr);
	private static native void    stopEditOperation(long NDataSource_Ptr);
	private static native int     backEditOperation(long NDataSource_Ptr);
	private static native int     repeatEditOperation(long NDataSource_Ptr);
	private static native int     getEditOperationCount(long NDataSource_Ptr);
}
