// Stand-in for the map SDK's missing IDataProcess (only the members the present com.nhn files call).
package com.nhn.android.data;

public interface IDataProcess {
	boolean processData(Object dataObject, DataManager dataManager);
}
