// Stand-in for the map SDK's missing DBOpenHelper (only the members the present com.nhn files call).
package com.nhn.android.maps.opt;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public abstract class DBOpenHelper extends SQLiteOpenHelper {
	private static boolean debug;

	public DBOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version, boolean isExternal) {
		super(context, name, factory, version);
	}

	public static void setDebug(boolean debug) { DBOpenHelper.debug = debug; }
}
