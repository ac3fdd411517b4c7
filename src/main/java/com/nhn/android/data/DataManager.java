/*
 * Lazily built singleton that, on construction, starts a DataThread and a two-worker network pool
 * on networkQueue. It keeps requests in dataQueue and holds a fixed array of DBAdapter slots that
 * a provider fills on demand. init stores the context and provider in static fields, allocates the
 * slots, hands the data process to the thread and fills ClientInfo with user-agent and client
 * strings built from package name, version name, OS release and device model. Cancel, remove and
 * stop take requests out of dataQueue and then networkQueue; cancel and stop may also dispatch a
 * session-cancel request made by the CancelSessionRequestCreator.
 */
package com.nhn.android.data;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.util.Log;

import com.nhn.android.maps.opt.NetworkWorkerPool;
import com.nhn.android.maps.opt.RequestQueue;
import com.nhn.android.maps.opt.ClientInfo;
import com.nhn.android.maps.opt.StorageUtils;
import com.nhn.android.maps.opt.AnimationValidator;
import com.nhn.android.maps.opt.DataThread;

/**
 * DataManager class is to use Data with SQLiteDatabase and request Data from Network or other remote sources
 * It used IDataObject and IDataProcess interface to structure data.
 *
 */
public class DataManager {
	/**
	 * Slot indexes, called type here, must be below getDBSize(), which sizes the adapter array.
	 */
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
	private static DataManager instance = null;
	/**
	 * Static, so destroy clears it along with the instance and context.
	 */
	private static DBAdapterProvider dbAdapterProvider;
	public static Context context;

	public DataThread dataThread = null;
	
	private int dbSize;
	private DBAdapter[] dbAdapters = null;

	public RequestQueue dataQueue = new RequestQueue("DataQueue");
	public RequestQueue networkQueue;
	
	private NetworkWorkerPool networkWorkers;
	private CancelSessionRequestCreator cancelSessionRequestCreator;
	
	public DataManager() {
		dataThread = new DataThread(this);
		dataThread.start();
		
		networkWorkers = new NetworkWorkerPool(2);
		networkQueue = new RequestQueue("NetworkQueue");
		networkWorkers.start(networkQueue);
	}
	
	/**
	 * Returns the adapter for the index; external adapters replace the cached one when requested.
	 */
	private DBAdapter getDBAdapter(final int type, final boolean isReadable) {
		if (!AnimationValidator.isValid(dbAdapters)) return null;
		DBAdapter dbAdapter = dbAdapters[type];
		
		DBAdapter receiveData = null;
		
		try {
			if (dbAdapterProvider == null) {
			} else if (isReadable && dbAdapterProvider.isExternalMemory(type)) {
				if (StorageUtils.isExternalStorageMounted()) {
					if (dbAdapter != null) {
						if (dbAdapter.isOpen()) {
							dbAdapter.close();
						}
						dbAdapter = null;
						dbAdapters[type] = null;
					}
					receiveData = dbAdapterProvider.getExternalDBAdapter(context, type);
				} else {
					Log.e("getDBAdapter", "not available external memory " + type);
					
					dbAdapter = null;
					dbAdapters[type] = null;
				}
			} else {
				createDBAdapterIfAbsent(type);
				dbAdapter = dbAdapters[type];
			}
		} catch (Exception e) {
			e.printStackTrace();
			dbAdapter = null;
			dbAdapters[type] = null;
		}
		
		if (receiveData != null) {
			dbAdapters[type] = receiveData;
			dbAdapter = receiveData;
		}
		
		return dbAdapter;
	}
	
	/**
	 * The first call constructs the manager, which starts its threads; after destroy the next call
	 * builds a fresh one.
	 */
	public static DataManager getInstance() {
		if (instance == null) instance = new DataManager();
		return instance;
	}
	
	private void setDBAdapter(DBAdapter dbAdapter, int type) {
		if (!AnimationValidator.checkRange(type, 0, dbSize)) return;
		if (!AnimationValidator.isValid(dbAdapters)) return;
		
		dbAdapters[type] = dbAdapter;
	}
	
	private void cancelNetworkSessionWithKey(int requestKey, boolean notifyHandler) {
		if (cancelSessionRequestCreator == null) return;
		
		IDataObject request = cancelSessionRequestCreator.createCancelNetworkSessionRequestWithKey(requestKey, notifyHandler);
		
		sendCancelSessionRequest(request);
	}
	
	/**
	 * networkWorkers is null after stopNetworkWorkers, so cancels must be sent before the workers
	 * stop.
	 */
	private void sendCancelSessionRequest(IDataObject request) {
		AnimationValidator.isValid(networkWorkers);
		networkWorkers.dispatch(request);
	}

	private void cancelNetworkSessionWithType(int requestType, boolean notifyHandler) {
		if (cancelSessionRequestCreator == null) return;
		
		IDataObject request = cancelSessionRequestCreator.createCancelNetworkSessionRequestWithType(requestType, notifyHandler);
		sendCancelSessionRequest(request);
	}
	
	private void cancelAllNetworkSessions() {
		if (cancelSessionRequestCreator == null) return;
		
		IDataObject request = cancelSessionRequestCreator.createCancelAllNetworkSessionRequest();
		sendCancelSessionRequest(request);
	}
	
	private void stopNetworkWorkers() {
		if (networkWorkers != null) {
			networkWorkers.stopAll();
			networkWorkers = null;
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
		ClientInfo.setPackageName(ctx.getPackageName());		
		if (dbAdapterProvider != null) {
			DBAdapter.setDebug(debugMode);
			
			// Without a provider no slots are allocated.
			allocateDBAdapters(dbAdapterProvider.getDBSize());
		}
		
		setDataProcess(sourceProvider);
		
        context = ctx;
        DataManager.dbAdapterProvider = dbAdapterProvider;

		String packageName = ctx.getPackageName();
		ClientInfo.setPackageName(packageName);
		
		// Stays "x.x" when the package manager cannot find this package.
		String version = "x.x";
		try {
			PackageInfo packageInfo = ctx.getPackageManager().getPackageInfo(packageName, 0);
			version = packageInfo.versionName;
			
		} catch (PackageManager.NameNotFoundException e) {
		}
		StringBuilder builder = new StringBuilder();

		builder.append(ClientInfo.packageName);
		builder.append("/").append(version);
		// Gives "<package>/<version> (Android <release>; <model>)"; the later strings reuse this
		// builder after setLength(0) empties it.
		builder.append(" (Android ").append(Build.VERSION.RELEASE).append("; ").append(Build.MODEL).append(")");
		ClientInfo.setUserAgent(builder.toString());
		
		builder.setLength(0);
		builder.append("client://").append(ClientInfo.packageName);
		ClientInfo.setClientUrl(builder.toString());
		
		builder.setLength(0);
		builder.append("android_NaverMap_").append(version);
		ClientInfo.setClientName(builder.toString());
		
		builder.setLength(0);
		builder.append("nApps (Android ").append(Build.VERSION.RELEASE).append("; ").append(Build.MODEL).append("; ").append(ClientInfo.packageName).append("; ").append(version).append(")");
		ClientInfo.setAppsUserAgent(builder.toString());
	}
	
	/**
	 * obj must be an IDataObject, or the cast throws ClassCastException.
	 */
	public void handleMessage(Handler h, int what, Object obj) {
		IDataObject request = (IDataObject) obj;
		enqueueRequest(request);
	}
	
	/**
	 * Set cancel logic to cancel Session. DataManager.cancelRequest(int) can be also used to cancel a network session with requestKey. 
	 * @param cancelSessionRequestCreator
	 */
	public void setCancelSessionRequestCreator(CancelSessionRequestCreator cancelSessionRequestCreator) {
		this.cancelSessionRequestCreator = cancelSessionRequestCreator;
	}
	
	/**
	 * enqueue request data.
	 * @param request
	 */
	public void enqueueRequest(IDataObject request) {
		if (!AnimationValidator.isValid(dataQueue)) return;
		
		dataQueue.offer(request);
	}
	
	public void setDataProcess(IDataProcess process) {
		dataThread.setDataProcess(process);
	}

	/**
	 * Allocates the DB adapter slots; fails if they are already allocated.
	 * @param dbSize
	 */
	public boolean allocateDBAdapters(int dbSize) {
		if (dbAdapters == null) {
			this.dbSize = dbSize;
			dbAdapters = new DBAdapter[dbSize];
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
		return getDBAdapter(dbIndex, true);
	}
	
	public void closeAllDBAdapters() {
		for (int i=0; i<dbSize; i++) {
			closeDBAdapter(i);
		}
		dbAdapters = null;
	}
	
	/**
	 * cancel all requests in dataQueue and networkQueue
	 */
	synchronized public void cancelAllRequests() {
		// If dataQueue fails the check, nothing is cleared; networkQueue is cleared only after
		// dataQueue, and the session cancel goes out last.
		if (!AnimationValidator.isValid(dataQueue)) return;
		dataQueue.clear();

		if (!AnimationValidator.isValid(networkQueue)) return;
		networkQueue.clear();
		
		cancelAllNetworkSessions();
	}
	
	/**
	 * close one of DB
	 * @param dbIndex
	 */
	public void closeDBAdapter(int dbIndex) {
		if (!AnimationValidator.isValid(dbAdapters)) return;
		
		if (dbAdapters[dbIndex] != null) {
			dbAdapters[dbIndex].close();
			dbAdapters[dbIndex] = null;
		}
	}
	
	/**
	 * cancel a request with requestKey in dataQueue and networkQueue
	 * @param requestKey
	 */
	synchronized public void cancelRequest(int requestKey) {
		if (!AnimationValidator.isValid(dataQueue)) return;
		if (!dataQueue.removeByRequestKey(requestKey)) {
			if (!AnimationValidator.isValid(networkQueue)) return;
			if (!networkQueue.removeByRequestKey(requestKey)) {
				cancelNetworkSessionWithKey(requestKey, false);
			}
		}	
	}

	public boolean isContextNull() {
		return context == null;
	}

	/**
	 * This is all-in-one finalizing method to destroy-ready (not destroyed)
	 */
	public void destroy() {
		// Order matters: cancelAllRequests dispatches through networkWorkers, which
		// stopNetworkWorkers then nulls. Afterwards dataQueue and dataThread are null on this
		// instance.
		cancelAllRequests();
		stopNetworkWorkers();
		closeAllDBAdapters();
		
		dataThread.quit();
		dataThread = null;
		
		networkQueue = null;
		dataQueue = null;
		
		context = null;
		instance = null;
		dbAdapterProvider = null;
	}
	
	/**
	 * Same as cancelRequest(int) but never sends a session cancel request.
	 */
	synchronized public void removeRequest(int requestKey) {
		if (!AnimationValidator.isValid(dataQueue)) return;
		if (!dataQueue.removeByRequestKey(requestKey)) {
			if (!AnimationValidator.isValid(networkQueue)) return;
			networkQueue.removeByRequestKey(requestKey);
		}		
	}
	
	/**
	 * Unlike cancelRequest, this removes every queued request of the type from both queues and
	 * always sends a type cancel with notification on.
	 */
	synchronized public void stopRequest(int requestType) {
		if (!AnimationValidator.isValid(dataQueue)) return;
		dataQueue.removeByRequestType(requestType);

		if (!AnimationValidator.isValid(networkQueue)) return;
		networkQueue.removeByRequestType(requestType);
		
		cancelNetworkSessionWithType(requestType, true);
	}
	
	/**
	 * type must be below the allocated size, because the slot is read before setDBAdapter's range
	 * check, and a provider must be set when the slot is empty.
	 */
	public void createDBAdapterIfAbsent(final int type) {
		if (dbAdapters == null) return;
		
		if (dbAdapters[type] == null) {
			DBAdapter dbAdapter = dbAdapterProvider.createDBAdapter(context, type);
			setDBAdapter(dbAdapter, type);
		}

		if (!AnimationValidator.isValid(dbAdapters[type])) return;
	}
}
