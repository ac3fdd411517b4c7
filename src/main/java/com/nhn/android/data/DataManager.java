package com.nhn.android.data;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.util.Log;

import com.nhn.android.maps.opt.aK;
import com.nhn.android.maps.opt.aN;
import com.nhn.android.maps.opt.aO;
import com.nhn.android.maps.opt.an;
import com.nhn.android.maps.opt.o;
import com.nhn.android.maps.opt.q;

/**
 * DataManager class is to use Data with SQLiteDatabase and request Data from Network or other remote sources
 * It used IDataObject and IDataProcess interface to structure data.
 *
 */
public class DataManager {
	public interface DBAdapterProvider {
	    DBAdapter createDBAdapter(Context context, int type);
	    DBAdapter getExternalDBAdapter(Context context, int type);
	    DBAdapter getOfflineDBAdapterIfExist(Context context, int type);
	    boolean isExternalMemory(int type);
	    int getDBSize();
	} 
	
	public interface CancelSessionRequestCreator {
		IDataObject createCancelNetworkSessionRequestWithKey(int key, boolean fire);
		IDataObject createCancelNetworkSessionRequestWithType(int type, boolean fire);
		IDataObject createCancelAllNetworkSessionRequest();
	}
	
	/**
	 * Singleton held statically; cleared by destroy().
	 */
	private static DataManager e = null;
	private static DBAdapterProvider i;
	public static Context d;

	public q a = null;
	
	private int g;
	private DBAdapter[] f = null;

	public aN c = new aN("DataQueue");
	public aN b;
	
	private aK h;
	private CancelSessionRequestCreator j;
	
	public DataManager() {
		a = new q(this);
		a.start();
		
		h = new aK(2);
		b = new aN("NetworkQueue");
		h.a(b);
	}
	
	/**
	 * Returns the adapter for the index; external adapters replace the cached one when requested.
	 */
	private DBAdapter a(final int type, final boolean isReadable) {
		// Returns null until the slot array has been allocated.
		if (!o.a(f)) return null;
		DBAdapter dbAdapter = f[type];
		
		DBAdapter receiveData = null;
		
		try {
			if (i == null) {
			} else if (isReadable && i.isExternalMemory(type)) {
				if (an.a()) {
					if (dbAdapter != null) {
						if (dbAdapter.f()) {
							dbAdapter.e();
						}
						dbAdapter = null;
						f[type] = null;
					}
					receiveData = i.getExternalDBAdapter(d, type);
				} else {
					Log.e("getDBAdapter", "not available external memory " + type);
					
					dbAdapter = null;
					f[type] = null;
				}
			} else {
				// Internal storage: the adapter is created lazily and cached in the slot.
				g(type);
				dbAdapter = f[type];
			}
		} catch (Exception e) {
			e.printStackTrace();
			dbAdapter = null;
			f[type] = null;
		}
		
		if (receiveData != null) {
			f[type] = receiveData;
			dbAdapter = receiveData;
		}
		
		return dbAdapter;
	}
	
	/**
	 * Lazy creation is not synchronized; concurrent first calls can build two instances.
	 */
	public static DataManager getInstance() {
		if (e == null) e = new DataManager();
		return e;
	}
	
	private void a(DBAdapter dbAdapter, int type) {
		// Ignores indexes outside the allocated range.
		if (!o.a(type, 0, g)) return;
		if (!o.a(f)) return;
		
		f[type] = dbAdapter;
	}
	
	private void b(int requestKey, boolean notifyHandler) {
		if (j == null) return;
		
		IDataObject request = j.createCancelNetworkSessionRequestWithKey(requestKey, notifyHandler);
		
		b(request);
	}
	
	private void b(IDataObject request) {
		o.a(h);
		h.a(request);
	}

	private void c(int requestType, boolean notifyHandler) {
		if (j == null) return;
		
		IDataObject request = j.createCancelNetworkSessionRequestWithType(requestType, notifyHandler);
		b(request);
	}
	
	private void f() {
		if (j == null) return;
		
		IDataObject request = j.createCancelAllNetworkSessionRequest();
		b(request);
	}
	
	private void g() {
		if (h != null) {
			h.a();
			h = null;
		}
	}
	
	/**
	 * Initializes DataManager with application context and other stuff
	 * @param ctx
	 * @param sourceProvider
	 * @param dbAdapterProvider
	 * @param debugMode
	 */
	public void init(Context ctx, IDataProcess sourceProvider, DBAdapterProvider dbAdapterProvider, boolean debugMode) {
		// Package name is set before the DB setup and again below.
		aO.a(ctx.getPackageName());		
		if (dbAdapterProvider != null) {
			DBAdapter.a(debugMode);
			
			// Slots can only be allocated once; later calls log and keep the old array.
			a(dbAdapterProvider.getDBSize());
		}
		
		a(sourceProvider);
		
        d = ctx;
        DataManager.i = dbAdapterProvider;

		String packageName = ctx.getPackageName();
		aO.a(packageName);
		
		// "x.x" remains when the package lookup fails.
		String version = "x.x";
		try {
			PackageInfo packageInfo = ctx.getPackageManager().getPackageInfo(packageName, 0);
			version = packageInfo.versionName;
			
		} catch (PackageManager.NameNotFoundException e) {
		}
		StringBuilder builder = new StringBuilder();

		builder.append(aO.e);
		builder.append("/").append(version);
		builder.append(" (Android ").append(Build.VERSION.RELEASE).append("; ").append(Build.MODEL).append(")");
		aO.b(builder.toString());
		
		builder.setLength(0);
		builder.append("client://").append(aO.e);
		aO.c(builder.toString());
		
		builder.setLength(0);
		builder.append("android_NaverMap_").append(version);
		aO.d(builder.toString());
		
		builder.setLength(0);
		builder.append("nApps (Android ").append(Build.VERSION.RELEASE).append("; ").append(Build.MODEL).append("; ").append(aO.e).append("; ").append(version).append(")");
		aO.e(builder.toString());
	}
	
	public void handleMessage(Handler h, int what, Object obj) {
		IDataObject request = (IDataObject) obj;
		a(request);
	}
	
	/**
	 * Set cancel logic to cancel Session. DataManager.cancelRequest(int) can be also used to cancel a network session with requestKey. 
	 * @param cancelSessionRequestCreator
	 */
	public void setCancelSessionRequestCreator(CancelSessionRequestCreator cancelSessionRequestCreator) {
		this.j = cancelSessionRequestCreator;
	}
	
	/**
	 * enqueue request data.
	 * @param request
	 */
	public void a(IDataObject request) {
		if (!o.a(c)) return;
		
		c.a(request);
	}
	
	public void a(IDataProcess process) {
		a.a(process);
	}

	/**
	 * Allocates the DB adapter slots; fails if they are already allocated.
	 * @param dbSize
	 */
	public boolean a(int dbSize) {
		if (f == null) {
			this.g = dbSize;
			f = new DBAdapter[dbSize];
			return true;
		} else {
			Log.e("DataManager", "mDBAdapter is not null");
		}
		return false;
	}
	
	/**
	 * Returns the DB adapter for the index.
	 * @param dbIndex
	 * @return
	 */
	public DBAdapter getDBAdapter(int dbIndex) {
		return a(dbIndex, true);
	}
	
	/**
	 * Closes every adapter and releases the array; slots must be allocated again before further
	 * use.
	 */
	public void b() {
		for (int i=0; i<g; i++) {
			c(i);
		}
		f = null;
	}
	
	/**
	 * cancel all requests in dataQueue and networkQueue
	 */
	synchronized public void c() {
		// Each queue is cleared only if it is still present; a missing data queue also leaves the
		// network queue and open sessions alone.
		if (!o.a(c)) return;
		c.c();

		if (!o.a(b)) return;
		b.c();
		
		f();
	}
	
	/**
	 * close one of DB
	 * @param dbIndex
	 */
	public void c(int dbIndex) {
		if (!o.a(f)) return;
		
		if (f[dbIndex] != null) {
			f[dbIndex].e();
			f[dbIndex] = null;
		}
	}
	
	/**
	 * cancel a request with requestKey in dataQueue and networkQueue
	 * @param requestKey
	 */
	synchronized public void cancelRequest(int requestKey) {
		if (!o.a(c)) return;
		// The network queue is tried only if the data queue did not hold the key, and a session
		// cancel request goes out only if neither did.
		if (!c.a(requestKey)) {
			if (!o.a(b)) return;
			if (!b.a(requestKey)) {
				b(requestKey, false);
			}
		}	
	}

	/**
	 * True until a context has been supplied.
	 */
	public boolean isContextNull() {
		return d == null;
	}

	/**
	 * This is all-in-one finalizing method to destroy-ready (not destroyed)
	 */
	public void destroy() {
		c();
		g();
		b();
		
		a.a();
		a = null;
		
		b = null;
		c = null;
		
		d = null;
		e = null;
		i = null;
	}
	
	/**
	 * Same as cancelRequest(int) but never sends a session cancel request.
	 */
	synchronized public void removeRequest(int requestKey) {
		if (!o.a(c)) return;
		if (!c.a(requestKey)) {
			if (!o.a(b)) return;
			b.a(requestKey);
		}		
	}
	
	synchronized public void stopRequest(int requestType) {
		if (!o.a(c)) return;
		c.b(requestType);

		if (!o.a(b)) return;
		b.b(requestType);
		
		c(requestType, true);
	}
	
	/**
	 * Needs the provider set; an index outside the array throws.
	 */
	public void g(final int type) {
		if (f == null) return;
		
		if (f[type] == null) {
			DBAdapter dbAdapter = i.createDBAdapter(d, type);
			a(dbAdapter, type);
		}

		if (!o.a(f[type])) return;
	}
}
