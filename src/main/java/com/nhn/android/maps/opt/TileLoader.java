/*
 * Downloads map tiles on one background looper thread, highest priority first. loadTile queues a
 * tile under its request key and sends the thread a message. The thread's handler then drains the
 * queue through dispatchNextTile, which fetches each tile over HTTP and reports through the tile's
 * own callbackFunc. Callers and the loader thread share the pending map, so every access locks it.
 * startLoader must run before loadTile, and stopLoader ends the thread's loop.
 */
package com.nhn.android.maps.opt;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.nhn.android.maps.mapcore.NMapTileData;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;

public class TileLoader implements NMapTileData.Provider {

	private static TileLoader instance = null;
	private final HashMap<Integer, NMapTileData> pendingTiles = new HashMap<Integer, NMapTileData>(25);

	private LoaderThread loaderThread = null;
	
	private class LoaderThread extends Thread {
		
		/**
		 * Volatile so that startLoader's polling loop sees the handler once run() assigns it.
		 */
		private volatile Handler handler = null;

		public LoaderThread() {
		}

		public Handler getHandler() {
			return handler;
		}
		
		public void quitLooper() {
			handler.getLooper().quit();
		}

		@Override
		public void run() {
			Looper.prepare();
			handler = new Handler() {
				public void handleMessage(Message msg) {
					switch (msg.what) {
					case 1:
						// Each message drains every queued tile. Messages queued meanwhile find
						// the map empty and return at once.
						while (dispatchNextTile()) {
						}
						break;
					}
				}
			};
			Looper.loop();
		}
	}

	private TileLoader() {
	}

	public static TileLoader getInstance() {
		if (instance == null)
			instance = new TileLoader();
		return instance;
	}

	private void downloadTile(NMapTileData task) {
		try {
			URL url = new URL(task.getRequestUrl());
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			conn.setRequestMethod("GET");
			conn.setRequestProperty("Connection", "Keep-Alive");
			conn.setDoOutput(false);
			conn.setReadTimeout(10000); // milliseconds
			conn.connect();
			int respCode = conn.getResponseCode();
			if (respCode == HttpURLConnection.HTTP_OK) {
				InputStream is = conn.getInputStream();
				// The stream is closed as soon as the callback returns, so the tile must consume
				// it synchronously. Non-200 codes and exceptions report null instead.
				task.callbackFunc(is, 0, 0);				
				is.close();
			} else {
				task.callbackFunc(null, 0, 0);				
			}

			conn.disconnect();
		} catch (Exception e) {
			Log.e("NMapTileDataProvider", "loadTile => error: " + e.getMessage(), e);
			task.callbackFunc(null, 0, 0);
		}
	}

	private boolean dispatchNextTile() {
		NMapTileData reqTile = null;
		synchronized (pendingTiles) {
			if (pendingTiles.size() > 0) {
				for (NMapTileData currTile : pendingTiles.values()) {
					// The strict comparison keeps the first tile met among equal priorities, and
					// HashMap iteration order decides which one that is.
					if (reqTile == null || reqTile.getPriority() < currTile.getPriority())
						reqTile = currTile;
				}
				if (reqTile != null)
					pendingTiles.remove(reqTile.getRequestKey());
			}
		}
		if (reqTile != null) {
			if (!shouldDefer())
				downloadTile(reqTile);
			return true;
		}

		return false;
	}

	private boolean shouldDefer() {
		return false;
	}
	
	public void startLoader() {
		loaderThread = new LoaderThread();
		// 스레드 시작
		loaderThread.start();
		// Spins until run() has built the handler, so a later loadTile finds it non-null.
		while (loaderThread.getHandler() == null)
			Thread.yield();
	}

	public void stopLoader() {
		if (!AnimationValidator.isValid(loaderThread)) return;
		loaderThread.quitLooper();
	}

	@Override
	public void cancelAllLoadingTiles() {
		
		synchronized (pendingTiles) {
			pendingTiles.clear();
		}

	}

	@Override
	public void cancelLoadingTile(int requestKey, boolean isLoaded) {
		
		synchronized (pendingTiles) {
			// Only tiles still queued are removed; a tile the thread has already taken keeps
			// downloading.
			if (pendingTiles.containsKey(requestKey)) {
				NMapTileData currentTile = pendingTiles.get(requestKey);
				if (currentTile != null) {
					pendingTiles.remove(requestKey);
				}
			}
		}

	}

	@Override
	public void loadOfflineTile(int conekey, int z, NMapTileData tile) {
		;
	}

	@Override
	public void loadTile(NMapTileData task) {
		
		synchronized (pendingTiles) {
			int reqKey = task.getRequestKey();
			// A request whose key is already queued is ignored, so the first tile object for that
			// key stays.
			if (!pendingTiles.containsKey(reqKey)) {
				pendingTiles.put(reqKey, task);			
			}
		}

		// Needs startLoader to have run; it returns only once the thread has built its handler.
		loaderThread.getHandler().sendEmptyMessage(1);

	}

}
