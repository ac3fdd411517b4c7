/*
 * Abstract base around a DBOpenHelper: init asks the subclass for its tables, builds the helper
 * with this adapter as owner and opens a writable database into the public database field.
 * Whenever the helper opens a writable database it runs each table's create SQL and any index SQL,
 * so those statements must succeed on a database that already has the tables. Upgrades go to the
 * subclass's onUpgrade, with SQLException logged. Failing queries are retried before the table is
 * rebuilt.
 */
package com.nhn.android.data;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.nhn.android.maps.opt.DBOpenHelper;
import com.nhn.android.maps.opt.ThreadUtils;

/**
 * Base class for database
 *
 */
public abstract class DBAdapter {
	public OpenHelper openHelper;
	public SQLiteDatabase database;

	private String dbName;
	
	private Table[] tables;

	private class OpenHelper extends DBOpenHelper {
		private final DBAdapter owner;
		
		public OpenHelper(Context context, String name, int version, boolean isExternal, DBAdapter owner) {
			super(context, name, null, version, isExternal);
			this.owner = owner;
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
		}

		@Override
		public void onOpen(SQLiteDatabase db) {
			
			// A read-only database cannot run create statements, so table creation is skipped.
			if (db.isReadOnly()) return;
			
			for (Table t : DBAdapter.this.tables) {
				DBAdapter.this.createTable(db, t);
			}
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			if (owner != null) {
				owner.handleUpgrade(db, oldVersion, newVersion);
			}
			
			onCreate(db);			
		}
	}
	
	private void createTable(SQLiteDatabase db, Table info) {
		db.execSQL(info.getCreateTableSql());		
		String sql = info.getCreateIndexSql();
		if (TextUtils.isEmpty(sql) == false)  db.execSQL(sql);
	}
	
	/**
	 * Drops and rebuilds through the database field, so every row of that table is lost, and
	 * open() must already have run.
	 */
	private void recreateTable(Table info) {
		dropTable(info.tableName());
		createTable(database, info);
	}
	
	public static void setDebug(boolean debug) {
		DBOpenHelper.setDebug(debug);
	}

	protected Cursor query(Table table, String[] columns, String selection,
            String[] selectionArgs, String groupBy, String having,
            String orderBy, String limit) {
		
		return query(table, columns, selection, selectionArgs, groupBy, having, orderBy, limit, 0);
	}
	
	/**
	 * Each SQLException is logged, followed by a 10 ms sleep and a recursive call with retryCount
	 * one higher. If the attempts with counts 0, 1 and 2 all fail, the call with count 3 recreates
	 * the table and returns null, so callers must handle a null cursor.
	 */
	protected Cursor query(Table table, String[] columns, String selection,
            String[] selectionArgs, String groupBy, String having,
            String orderBy, String limit, int retryCount) {
		if (retryCount == 3) {
			recreateTable(table);
			return null;
		}
		try {
			return database.query(table.tableName(), columns, selection, selectionArgs, groupBy, having, orderBy, limit);
		} catch (SQLException e) {
			e.printStackTrace();
			ThreadUtils.sleep(10L);
			return query(table, columns, selection, selectionArgs, groupBy, having, orderBy, limit, retryCount + 1);
		}
	}
	
	/**
	 * Set DB name, version and others
	 * 
	 * @param context
	 * @param dbName
	 * @param version
	 * @param isExternal
	 */
	public void init(Context context, String dbName, int version, boolean isExternal) {
		
		// Tables are fetched before open(), because opening can reach onOpen, which iterates them.
		tables = getTables();
		
		this.dbName = dbName;
		this.openHelper = new OpenHelper(context, dbName, version, isExternal, this);
		
		open();
	}
	
	/**
	 * Overrided method by subclass, when the db upgrade is executed.
	 * <pre>Called when the database needs to be upgraded. The implementation should use this method to drop tables, add tables, or do anything else it needs to upgrade to the new schema version.</pre>
	 * 
	 * @param db
	 * @param oldVersion
	 * @param newVersion
	 */
	protected abstract void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion);
	
	protected abstract Table[] getTables();
	
	protected void dropTable(String tableName) {
		database.execSQL("DROP TABLE IF EXISTS " + tableName);
	}
	
	final void handleUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		try {
			onUpgrade(db, oldVersion, newVersion);
		} catch (SQLException e) {
			// upgrade errors are only logged
			e.printStackTrace();
		}
	}
	
	public String getDatabaseName() {
		return openHelper.getDatabaseName();
	}
	
	public void open() throws SQLException {
        database = openHelper.getWritableDatabase();
    }

    /**
     * Needs a prior init or open, since database is null before that.
     */
    public void close() {
        database.close();
    }
    
    public boolean isOpen() {
    	return database.isOpen();
    }

    /**
     * getCreateIndexSql may return null or an empty string to create no index.
     */
    public interface Table {
    	String tableName();

    	String getCreateTableSql();
    	String getCreateIndexSql();
    }
}
