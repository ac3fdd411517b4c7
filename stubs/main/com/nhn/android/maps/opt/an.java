// Stand-in for the map SDK's missing an (only the members the present com.nhn files call).
package com.nhn.android.maps.opt;

public final class an {
	/** Whether external storage is available. */
	public static boolean a() { return StorageUtils.isExternalStorageMounted(); }
}
