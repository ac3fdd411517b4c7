package com.nhn.android.data;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.nhn.android.maps.opt.J;
import com.nhn.android.maps.opt.n;

/**
 * Base class for database
 *
 */
public abstract class DBAdapter {
	public a a_3;
	public SQLiteDatabase b;

	private String d;
	
	private Table[] c;

	/**
	 * Open helper that recreates tables on every writable open and hands upgrades to the owning
	 * adapter.
	 */
	private class a extends J {
		private final DBAdapter b;
		
		public a(Context context, String name, int version, boolean isExternal, DBAdapter owner) {
			super(context, name, null, version, isExternal);
			this.b = owner;
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
		}

		@Override
		public void onOpen(SQLiteDatabase db) {
			
			// A read-only handle cannot run create statements, so table setup is skipped.
			if (db.isReadOnly()) return;
			
			for (Table t : DBAdapter.this.c) {
				// Runs on every open, so the table and index SQL must tolerate tables that already
				// exist.
				DBAdapter.this.a(db, t);
			}
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			if (b != null) {
				b.b(db, oldVersion, newVersion);
			}
			
			// onCreate does nothing here; tables are built by onOpen afterwards.
			onCreate(db);			
		}
	}
	
	private void a(SQLiteDatabase db, Table info) {
		db.execSQL(info.getCreateTableSql());		
		String sql = info.getCreateIndexSql();
		if (TextUtils.isEmpty(sql) == false)  db.execSQL(sql);
	}
	
	/**
	 * Drops and recreates one table, losing its rows.
	 */
	private void a(Table info) {
		a(info.tableName());
		a(b, info);
	}
	
	public static void a(boolean debug) {
		J.b(debug);
	}

	protected Cursor a(Table table, String[] columns, String selection,
            String[] selectionArgs, String groupBy, String having,
            String orderBy, String limit) {
		
		return a(table, columns, selection, selectionArgs, groupBy, having, orderBy, limit, 0);
	}
	
	/**
	 * Retries the query up to three times with a short pause; on the third failed attempt the
	 * table is rebuilt empty and null is returned.
	 */
	protected Cursor a(Table table, String[] columns, String selection,
            String[] selectionArgs, String groupBy, String having,
            String orderBy, String limit, int retryCount) {
		if (retryCount == 3) {
			a(table);
			return null;
		}
		try {
			return b.query(table.tableName(), columns, selection, selectionArgs, groupBy, having, orderBy, limit);
		} catch (SQLException e) {
			e.printStackTrace();
			n.a(10L);
			return a(table, columns, selection, selectionArgs, groupBy, having, orderBy, limit, retryCount + 1);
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
	public void a(Context context, String dbName, int version, boolean isExternal) {
		
		// Table list is taken before the helper is built, because onOpen iterates it during the
		// open below.
		c = a();
		
		this.d = dbName;
		this.a_3 = new a(context, dbName, version, isExternal, this);
		
		d();
	}
	
	/**
	 * Overrided method by subclass, when the db upgrade is executed.
	 * <pre>Called when the database needs to be upgraded. The implementation should use this method to drop tables, add tables, or do anything else it needs to upgrade to the new schema version.</pre>
	 * 
	 * @param db
	 * @param oldVersion
	 * @param newVersion
	 */
	protected abstract void a(SQLiteDatabase db, int oldVersion, int newVersion);
	
	protected abstract Table[] a();
	
	protected void a(String tableName) {
		b.execSQL("DROP TABLE IF EXISTS " + tableName);
	}
	
	/**
	 * Upgrade errors are swallowed, so the open continues with whatever schema results.
	 */
	final void b(SQLiteDatabase db, int oldVersion, int newVersion) {
		try {
			a(db, oldVersion, newVersion);
		} catch (SQLException e) {
			// upgrade errors are only logged
			e.printStackTrace();
		}
	}
	
	public String c() {
		return a_3.a();
	}
	
	/**
	 * Opens or creates the database; may throw SQLException.
	 */
	public void d() throws SQLException {
        b = a_3.getWritableDatabase();
    }

    public void e() {
        b.close();
    }
    
    public boolean f() {
    	return b.isOpen();
    }

    public interface Table {
    	String tableName();

    	String getCreateTableSql();
    	String getCreateIndexSql();
    }
}
