// Stand-in for the map SDK's missing DataRequestOptions (only the members the present com.nhn files call).
package com.nhn.android.maps.opt;

import android.content.Context;

import com.nhn.android.data.DBAdapter;
import com.nhn.android.data.DataManager;

/** No tile databases: no adapter is made and none is external. */
public class DataRequestOptions implements DataManager.DBAdapterProvider {
	private static DataRequestOptions instance;

	public static DataRequestOptions getInstance() {
		if (instance == null) {
			instance = new DataRequestOptions();
		}
		return instance;
	}

	public DBAdapter createDBAdapter(Context context, int type) { return null; }
	public DBAdapter getExternalDBAdapter(Context context, int type) { return null; }
	public DBAdapter getOfflineDBAdapterIfExist(Context context, int type) { return null; }
	public boolean isExternalMemory(int type) { return false; }
	public int getDBSize() { return 0; }
}
